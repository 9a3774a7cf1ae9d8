/*
 * Signs up a user, binds frame SN-1 on the service and opens Main. It then checks that the JPush
 * registration id ends up in the stored user and on the service. It also checks that a push
 * broadcast carrying the unbind message makes Main show its empty state. The unbind is made on the
 * service before the broadcast, so the refresh it triggers finds no frame.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.jpush;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudServiceRule;
import cn.jpush.android.api.JPushInterface;

/**
 * The push registration id reaches the user on the service, and an unbind message refreshes
 * Main.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A per-test rule gives this test its own service.
     */
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationIdReachesTheUserAndAnUnbindMessageRefreshesMain() throws Exception {
        cloud.frame("SN-1", "1111", 1_000_000);
        UserInfo user = cloud.signUp("5550123", "secret1");
        // Binds the frame directly on the service with the user's token, so Main finds one frame
        // when it loads.
        cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", "SN-1");
        PreferenceUtil.getInstance().setUserInfo(user);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView frames = main.findViewById(R.id.recycle_devices);
        // Main must have loaded its single frame before the registration id is checked.
        await(() -> frames.getAdapter().getItemCount() == 1);
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        // Polled because sending the id to the service and storing it happen asynchronously.
        await(() -> id.equals(PreferenceUtil.getInstance().getUserInfo().getJpushId()));
        assertEquals(id, cloud.call("GET", "/api/user/" + user.getId(), user.userToken)
                .getAsJsonObject("obj").get("jpushId").getAsString());

        // the frame is unbound on the service; the push message "7" tells the app
        cloud.call("POST", "/api/unbind", user.userToken, "user_id", user.getId(), "device_sn", "SN-1");
        // setPackage makes the broadcast explicit to this app's receivers; the extra is the unbind
        // message constant.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, JPushMessageCallBack.unBindByDevice));
        // cl_no_content becomes visible once the list is empty after the refresh.
        await(() -> main.findViewById(R.id.cl_no_content).getVisibility() == View.VISIBLE);
    }
}
