/*
 * Opens MediaPlayActivity on files uploaded to the service and checks the shown photo, the
 * playback clock and seek bar, and deletion. setUp creates and binds frame SN-1 and stores the
 * user. upload posts a multipart form and turns the service's reply into the CloudFileItemInfo
 * that open puts into the intent under Constants.PLAY_CLOUD_FILE. Playback runs on
 * ShadowMediaPlayer with registered durations, and time passes only when the test idles the main
 * looper.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import cloud.CloudServiceRule;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A cloud photo is shown, a cloud song and video play with their time and seek bar, and a
 * file is deleted on the service.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayActivityTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        cloud.frame("SN-1", "1234", 1_000_000);
        user = cloud.signUp("5550123", "secret1");
        cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", "SN-1");
        PreferenceUtil.getInstance().setUserInfo(user);
    }

    @Test
    public void photoIsShown() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 RGB PNG is enough for decoding to yield a bitmap; type 1 uploads it as a photo.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        MediaPlayActivity activity = open(upload(1, "photo.png", png.toByteArray())).get();

        await(() -> activity.mIv_image.getDrawable() instanceof BitmapDrawable);
        // The seek bar is not shown for a photo.
        assertFalse(activity.mSeek_time.isShown());
    }

    @Test
    public void songAndVideoPlayWithTimeAndSeekBar() throws Exception {
        // Types 2 and 3 are the song and the video; both must pass the same timing checks.
        for (int type : new int[]{2, 3}) {
            CloudFileItemInfo file = upload(type, type == 2 ? "song.mp3" : "clip.mp4", new byte[16]);
            // The storage id holds the playable source before "##". Media info is registered for
            // exactly that source, so the player the activity opens gets a 200 000 ms duration
            // with no preparation delay.
            String source = file.getStorageId().substring(0, file.getStorageId().indexOf("##"));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(200_000, 0));
            MediaPlayActivity activity = open(file).get();
            // the system creates the video view's surface; playback starts from there
            SurfaceHolder holder = shadowOf(activity.mWv_media).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : shadowOf(activity.mWv_media).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            // 5.5 s of looper time puts the clock at 00:05 and the total at 200 000 ms, or 03:20.
            // Progress is a percentage: 5500 of 200000 is 2.75, which is stored as 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
            assertEquals("00:05", activity.mTv_done_time.getText().toString());
            assertEquals("03:20", activity.mTv_total_time.getText().toString());
            assertEquals(2, activity.mSeek_time.getProgress());

            // Setting progress does not seek by itself. Ending the tracking touch makes the
            // activity seek to 50%, or 100 000 ms (01:40); 1.5 s later the clock reads 01:41, so
            // only the "01:4" prefix is fixed.
            activity.mSeek_time.setProgress(50);
            SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.mSeek_time).getOnSeekBarChangeListener();
            listener.onStopTrackingTouch(activity.mSeek_time);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertTrue(activity.mTv_done_time.getText().toString().startsWith("01:4"));
            assertEquals(50, activity.mSeek_time.getProgress());
        }
    }

    @Test
    public void fileIsDeletedOnTheService() throws Exception {
        CloudFileItemInfo file = upload(2, "song.mp3", new byte[16]);
        ActivityController<MediaPlayActivity> controller = open(file);
        // Delete opens a confirm dialog; the file is removed only after its confirm.
        controller.get().mTv_delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // Once the service delete succeeds, the activity finishes with RESULT_OK, and the frame's
        // music album is empty on the service.
        await(() -> controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        JsonObject album = cloud.call("GET", "/api/file/album?userid=" + user.getId() + "&sn=SN-1", user.userToken);
        assertEquals(0, album.getAsJsonObject("obj").getAsJsonArray("music").size());
    }

    private ActivityController<MediaPlayActivity> open(CloudFileItemInfo file) {
        Intent intent = new Intent().putExtra(Constants.PLAY_CLOUD_FILE, file);
        return Robolectric.buildActivity(MediaPlayActivity.class, intent).setup();
    }

    /** Puts a file on the frame as the upload screens do and returns it as the cloud album lists it. */
    private CloudFileItemInfo upload(int type, String name, byte[] data) throws Exception {
        // The form fields mirror the upload endpoint; Type carries the numeric file kind (1 photo,
        // 2 song, 3 video as used here).
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userid", user.getId())
                .addFormDataPart("sn", "SN-1")
                .addFormDataPart("mainFile", name, RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .addFormDataPart("Type", String.valueOf(type))
                .build();
        // The service's host comes from the cloud.host system property.
        Request request = new Request.Builder().url("http://" + System.getProperty("cloud.host") + "/api/file/upload")
                .header("token", user.userToken).post(body).build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        // The reply's "obj" array lists the stored file; its first entry is mapped to
        // CloudFileItemInfo.
        JsonObject item = new Gson().fromJson(reply, JsonObject.class).getAsJsonArray("obj").get(0).getAsJsonObject();
        return new Gson().fromJson(item, CloudFileItemInfo.class);
    }
}
