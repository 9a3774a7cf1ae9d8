/*
 * Throws from a new thread with nothing to catch it, then waits up to 100 × 50 ms = 5 s for the
 * process to be marked killed. It then asks the local service for its logs and checks that they
 * hold the exception's text.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import cloud.CloudServiceRule;

/**
 * An uncaught exception posts its report to the service and ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();

    @Test
    public void uncaughtExceptionIsReportedAndEndsTheApp() throws Exception {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
        // Stops polling as soon as the kill is seen.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The logs are read only after the kill, so the report has to be sent before the app ends.
        String logs = cloud.call("GET", "/admin/logs", null).toString();
        assertTrue(logs, logs.contains("java.lang.IllegalStateException: boom"));
    }
}
