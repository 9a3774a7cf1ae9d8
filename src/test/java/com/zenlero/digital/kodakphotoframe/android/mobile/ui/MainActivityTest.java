/*
 * Drives MainActivity under Robolectric against the service that CloudServiceRule provides,
 * checking both the screen and what the service stores. The @Before step registers two frames,
 * signs up a user, binds both frames and stores the user, so every activity built afterwards
 * starts signed in with two frames. The screen loads asynchronously, so each test polls with await
 * before it reads rows, toasts or dialogs. The private helpers bind and unbind over HTTP, read the
 * account back, tap items in a row's "more" sheet and perform the pull gesture.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;


import cloud.CloudServiceRule;

/**
 * Main with two frames bound to the account on the service: the list, its refresh and the push id
 * sent with the account, renaming and deleting a frame, its storage screen, the region a frame needs
 * before it opens, and the new-version popup.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The single path to the service, used both for seeding state and for reading it back after
     * the screen acts.
     */
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();

    private UserInfo user;

    @Before
    public void twoFramesBound() throws Exception {
        // Frames must exist on the service before a user can bind them by serial number, so these
        // admin calls come first.
        cloud.call("POST", "/admin/frame", null, "sn", "SN-1", "code", "1111", "space", "1000", "name", "Hall");
        cloud.call("POST", "/admin/frame", null, "sn", "SN-2", "code", "2222", "space", "1000", "name", "Desk");
        // The returned user's id and token are what bind, unbind and account send with each call.
        user = cloud.signUp("5550102", "secret1");
        bind("SN-1");
        bind("SN-2");
        // Stored after both binds; MainActivity is only built later, so its first fetch already
        // sees two frames.
        PreferenceUtil.getInstance().setUserInfo(user);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheFramesAndRefreshesOnAPull() throws Exception {
        // pull() depends on real animations and draw traversals. Both switches are global, so the
        // finally block turns them off again for later tests.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = main.findViewById(R.id.recycle_devices);
            // Rows appear only after the asynchronous fetch; they come in binding order, Hall
            // (SN-1) then Desk (SN-2).
            await(() -> list.getChildCount() == 2);
            assertEquals("Hall", name(list, 0));
            assertEquals("Desk", name(list, 1));
            // The account stored on the service carries the push registration id that the library
            // reports for this context, so the app sent it with the account.
            assertEquals(JPushInterface.getRegistrationID(main), account().get("jpushId").getAsString());

            // Unbinding on the service alone does not change the list; only the pull makes the
            // screen fetch again.
            unbind("SN-2");
            pull(main);
            await(() -> list.getChildCount() == 1);
            assertEquals("Hall", name(list, 0));

            unbind("SN-1");
            pull(main);
            // With no frame bound, the empty-state view becomes visible and the list is set to
            // INVISIBLE rather than GONE.
            await(() -> main.findViewById(R.id.cl_no_content).getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, list.getVisibility());
        } finally {
            ShadowView.setUseRealViewAnimations(false);
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    @Test
    public void anUnknownAccountShowsTheFailureAndTheEmptyState() {
        // Id 999 has no account on the service while the token stays valid, so the device fetch
        // fails.
        user.setId("999");
        PreferenceUtil.getInstance().setUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failure toast arrives after the network reply, hence await instead of a direct
        // assertion.
        await(() -> main.getString(R.string.text_fetch_device_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_no_content).getVisibility());
    }

    @Test
    public void aFrameIsRenamedAndDeleted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycle_devices);
        await(() -> list.getChildCount() == 2);

        // Item 2 of the sheet is rename. Confirming with the field still empty gives the hint
        // toast and keeps the dialog open.
        menu(list, 0, 2);
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals(main.getString(R.string.text_input_device_name_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((TextView) input.findViewById(R.id.et_input)).setText("Kitchen");
        input.findViewById(R.id.tv_confirm).performClick();
        // The row shows the new name only after the service replies; the name is also kept locally
        // under the serial number.
        await(() -> "Kitchen".equals(name(list, 0)));
        assertFalse(input.isShowing());
        assertEquals("Kitchen", PreferenceUtil.getInstance().getDeviceName("SN-1"));

        // Item 3 is delete; its confirm message names the row's frame, Desk.
        menu(list, 1, 3);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.text_is_delete_frame, "Desk"), ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(main.getString(R.string.text_delete_frame_succeed), ShadowToast.getTextOfLatestToast());
        // Read back from the service, so this proves the removal happened remotely and not just in
        // the list.
        assertEquals(1, devices().size());

        // SN-1 is unbound while its row is still shown, so deleting it fails on the service and
        // the failure toast appears.
        unbind("SN-1");
        menu(list, 0, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> main.getString(R.string.text_delete_frame_failure).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theStorageScreenGetsTheFrameWithItsOwnId() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycle_devices);
        await(() -> list.getChildCount() == 2);
        // Item 1 opens the storage screen.
        menu(list, 0, 1);
        Intent storage = shadowOf(main).getNextStartedActivity();
        assertEquals(TrafficExchangeActivity.class.getName(), storage.getComponent().getClassName());
        // The DeviceInfo passed as "currentDevice" must carry the id that the service gave the
        // first device in the account's list.
        assertEquals(devices().get(0).getAsJsonObject().get("id").getAsString(),
                ((DeviceInfo) storage.getSerializableExtra("currentDevice")).getId());
    }

    @Test
    public void aFrameOpensOnlyOnceItHasARegion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycle_devices);
        await(() -> list.getChildCount() == 2);

        // Row 1 (SN-2) has no region stored yet, so look-over opens the region gate dialog instead
        // of the details screen.
        list.getChildAt(1).findViewById(R.id.btn_look_over).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.text_please_select_local), ((TextView) gate.findViewById(R.id.tv_message)).getText().toString());
        gate.findViewById(R.id.tv_confirm).performClick();
        // Robolectric only records started activities, so the captured intent is used to build
        // LocalActivity by hand.
        Intent toRegion = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalActivity.class.getName(), toRegion.getComponent().getClassName());

        LocalActivity region = Robolectric.buildActivity(LocalActivity.class, toRegion).setup().get();
        RecyclerView countries = region.findViewById(R.id.recycle_local);
        ((TextView) region.findViewById(R.id.et_search)).setText("Japan");
        // Waiting for both the adapter count and the child count ensures that the single filtered
        // row is laid out before it is clicked.
        await(() -> countries.getAdapter().getItemCount() == 1 && countries.getChildCount() == 1);
        countries.getChildAt(0).findViewById(R.id.tv_name).performClick();
        // Choosing a country stores a Locale for SN-2 in LocaleDataSp, which MainActivity reads on
        // the next tap.
        await(() -> LocaleDataSp.getInstance(main).getLocaleData().get("SN-2") != null);

        list.getChildAt(1).findViewById(R.id.btn_look_over).performClick();
        assertEquals(PhotoFrameDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 0 (SN-1) still has no region, so nothing starts.
        list.getChildAt(0).findViewById(R.id.btn_look_over).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionOnTheServiceShowsThePopup() throws Exception {
        // The two calls pin the boundary: version code 55 brings no popup, while 56 does.
        cloud.call("POST", "/admin/version", null, "versionCode", "55", "versionName", "1.1.42");
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the list lets the startup fetches finish before the test checks that no
        // popup appeared.
        await(() -> ((RecyclerView) same.findViewById(R.id.recycle_devices)).getChildCount() == 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        cloud.call("POST", "/admin/version", null, "versionCode", "56", "versionName", "1.2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup is recorded on the application's shadow, not the activity's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(main.getString(R.string.have_new_version_can_update, "1.2.0"),
                ((TextView) popup.getContentView().findViewById(R.id.tv_newHint)).getText().toString());
        // Tapping update starts a view intent for the download address and dismisses the popup.
        popup.getContentView().findViewById(R.id.tv_update).performClick();
        assertEquals("http://qr1.weigongju.org/79818257588", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());
    }

    private void bind(String sn) throws Exception {
        cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", sn);
    }

    private void unbind(String sn) throws Exception {
        cloud.call("POST", "/api/unbind", user.userToken, "user_id", user.getId(), "device_sn", sn);
    }

    /**
     * The service wraps the account in "obj"; devices() reads that object's "devices" array.
     */
    private JsonObject account() throws Exception {
        return cloud.call("GET", "/api/user/" + user.getId(), user.userToken).getAsJsonObject("obj");
    }

    private JsonArray devices() throws Exception {
        return account().getAsJsonArray("devices");
    }

    /**
     * Reads by child index, which matches the adapter position only while the list is unscrolled.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_frame_name)).getText().toString();
    }

    /** Opens a row's "more" sheet and taps one of its items. */
    private static void menu(RecyclerView list, int row, int item) {
        // The sheet's list lays out asynchronously, so the helper waits for all four items before
        // tapping one by index: 1 storage, 2 rename, 3 delete.
        list.getChildAt(row).findViewById(R.id.iv_more).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_choos);
        await(() -> items.getChildCount() == 4);
        items.getChildAt(item).performClick();
    }

    /**
     * Drags down over the list, as a pull to refresh. The spinner calls the listener when its
     * animation ends, which takes real drawing (native graphics, real animations and draws).
     */
    private static void pull(MainActivity main) {
        View refresh = main.findViewById(R.id.srl_refresh);
        // Every event shares one timestamp. The drag starts at y=10 and moves in 40-pixel steps
        // from 40 to 600, which is 15 moves, before the up event.
        long now = SystemClock.uptimeMillis();
        // The horizontal centre of the refresh view; its width is real because the activity has
        // been set up.
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 600, 0));
    }
}
