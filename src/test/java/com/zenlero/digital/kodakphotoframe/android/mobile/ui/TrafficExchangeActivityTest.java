/*
 * Tests the storage screen of a bound frame against the service run by CloudServiceRule.
 * storageScreen() creates a 2 GB frame and a 1 GB space code there, then signs a user up and binds
 * the frame. It saves the user in preferences and starts the activity with the device object the
 * service returns. The first test checks the shown usage, the empty-code toast, a rejected code,
 * an accepted code, and that a refresh then shows 3 GB. The second test taps exchange twice before
 * the answer and checks that no loading popup is left showing. Answers arrive after the click
 * returns, so results are read through await().
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import cloud.CloudServiceRule;

/**
 * The storage screen of a frame: its usage, a refresh, and redeeming a space code on the service.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficExchangeActivityTest {
    /**
     * Bytes in a gibibyte. The frame gets 2 * GB and the code adds GB, which the screen shows as
     * 2.0GB and then 3.0GB.
     */
    private static final long GB = 1024L * 1024 * 1024;

    /**
     * JUnit makes a new test instance per test, so each test sets up its own frame, code and user
     * through this rule.
     */
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();

    @Test
    public void showsUsageRefreshesAndRedeemsOnlyAKnownCode() throws Exception {
        TrafficExchangeActivity activity = storageScreen();
        TextView info = activity.findViewById(R.id.tv_trafficInfo);
        assertEquals("Hall", ((TextView) activity.findViewById(R.id.tv_frameName)).getText().toString());
        // A fresh frame reads as full: 2.0GB of 2.0GB, with the progress bar at 100.
        assertEquals("2.0GB/2.0GB", info.getText().toString());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.pb_trafficInfo)).getProgress());

        // With the code field empty, the tap is refused with a plain toast text that is asserted
        // without await.
        activity.findViewById(R.id.btn_exchange).performClick();
        assertEquals(activity.getString(R.string.exchange_no_empty), ShadowToast.getTextOfLatestToast());

        // The service rejects an unknown code. Redeem results come as a toast with a custom view,
        // read through exchangeMessage().
        redeem(activity, "NO-SUCH-CODE");
        assertEquals(activity.getString(R.string.exchange_error), exchangeMessage());
        redeem(activity, "GIFT-1");
        assertEquals(activity.getString(R.string.exchange_successfully), exchangeMessage());

        // After GIFT-1 is redeemed, the refresh reads usage back from the service: 2 GB plus the 1
        // GB code gives 3.0GB/3.0GB.
        activity.findViewById(R.id.pb_refresh).performClick();
        await(() -> activity.getString(R.string.refresh_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3.0GB/3.0GB", info.getText().toString());
    }

    @Test
    public void aSecondTapBeforeTheAnswerLeavesNoLoadingPopupShown() throws Exception {
        TrafficExchangeActivity activity = storageScreen();
        ((TextView) activity.findViewById(R.id.et_exchangeCode)).setText("GIFT-1");
        activity.findViewById(R.id.btn_exchange).performClick();
        // The first tap's popup is kept because the second tap replaces the latest popup that the
        // shadow reports.
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        activity.findViewById(R.id.btn_exchange).performClick();
        // Waits until the latest popup is dismissed, then checks the first one too, so neither tap
        // leaves a popup open.
        await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(first.isShowing());
    }

    /** The storage screen of a 2 GB frame bound to a signed-in user, with a 1 GB code on the service. */
    private TrafficExchangeActivity storageScreen() throws Exception {
        cloud.frame("SN-1", "1111", 2 * GB);
        cloud.spaceCode("GIFT-1", GB);
        UserInfo user = cloud.signUp("5550101", "secret1");
        // Binds the frame on the service, then reads the user back so the Intent carries the
        // device exactly as the service lists it.
        cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", "SN-1");
        PreferenceUtil.getInstance().setUserInfo(user);
        UserInfo bound = new Gson().fromJson(cloud.call("GET", "/api/user/" + user.getId(), user.userToken).get("obj"), UserInfo.class);
        Intent intent = new Intent().putExtra("currentDevice", bound.getDevices().get(0)).putExtra("deviceName", "Hall");
        return Robolectric.buildActivity(TrafficExchangeActivity.class, intent).setup().get();
    }

    /**
     * Types a code, taps exchange and waits for a new toast with a custom view. Comparing against
     * the toast seen before the tap keeps an earlier result from ending the wait.
     */
    private static void redeem(TrafficExchangeActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.et_exchangeCode)).setText(code);
        Toast before = ShadowToast.getLatestToast();
        activity.findViewById(R.id.btn_exchange).performClick();
        await(() -> ShadowToast.getLatestToast() != before && ShadowToast.getLatestToast().getView() != null);
    }

    private static String exchangeMessage() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_mgs)).getText().toString();
    }
}
