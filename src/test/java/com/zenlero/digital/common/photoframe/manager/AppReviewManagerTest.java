/*
 * Starts MainActivity three times as a signed-in user and counts, after each start, the in-app
 * review requests logged under the PlayCore tag. It expects none after the first start and one
 * after both the second and the third, so the third start adds no request.
 */
package com.zenlero.digital.common.photoframe.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cloud.CloudServiceRule;

/**
 * Play's review flow is asked for once, when Main starts the second time.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReviewManagerTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();

    @Test
    public void reviewFlowIsAskedForAtTheSecondStart() throws Exception {
        // Registers a phone-number account on the local service and stores it, so MainActivity
        // starts signed in.
        PreferenceUtil.getInstance().setUserInfo(cloud.signUp("5550123", "secret1"));
        // The counts add up across starts, because ShadowLog keeps the logs for the whole test.
        int[] expected = {0, 1, 1};
        for (int start = 0; start < 3; start++) {
            Robolectric.setupActivity(MainActivity.class);
            // Runs the main looper 25 times with 20 ms sleeps, about half a second, so that
            // background work can post back.
            for (int i = 0; i < 25; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(expected[start], reviewRequests());
        }
    }

    /** Play's review library logs each request it makes to the store. */
    private static long reviewRequests() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }
}
