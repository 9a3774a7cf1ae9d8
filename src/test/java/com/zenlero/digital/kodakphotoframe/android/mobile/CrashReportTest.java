package com.zenlero.digital.kodakphotoframe.android.mobile;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cloud.CloudService;

/**
 * J22: an uncaught exception posts its report to the service and ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final CloudService service = new CloudService(0);

    public CrashReportTest() throws Exception {
        System.setProperty("cloud.host", "127.0.0.1:" + service.port());
    }

    @After
    public void tearDown() {
        service.stop();
    }

    @Test
    public void uncaughtExceptionIsReportedAndEndsTheApp() throws Exception {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        try (InputStream in = new URL("http://127.0.0.1:" + service.port() + "/admin/logs").openStream()) {
            String logs = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(logs, logs.contains("java.lang.IllegalStateException: boom"));
        }
    }
}
