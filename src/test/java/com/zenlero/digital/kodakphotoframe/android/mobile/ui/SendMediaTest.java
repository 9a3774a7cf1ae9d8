/*
 * Drives the video, music and camera send paths end to end under Robolectric, then checks what the
 * cloud album of the current frame lists. Before each test, a user is signed up with the
 * CloudServiceRule and a frame is bound to that user, and the needed permissions are granted, so
 * setup depends on that order. Helpers write zero-filled 2048-byte files into the app's files
 * folder and add MediaStore rows for them. They also register video sizes, tracks and frames with
 * Robolectric's media shadows, so the retriever and extractor calls made by the app return data.
 * Tests either click through the select, edit and camera activities, or call UploadFilePresenter
 * and VideoCompressorUtils directly with recorder listeners.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UploadVideoFile;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants.ActionType;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.R.Id;
import com.zenlero.digital.media.android.tmediapicke.TestMediaStore;
import com.zenlero.smallfunction.videoedit.util.VideoCompressorUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import cloud.CloudServiceRule;

/**
 * A signed-in user with a bound frame sends a clipped video, songs, and camera
 * captures to the cloud-service stand-in; the camera in avatar mode returns the photo's path.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMediaTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();
    /**
     * Every file the tests write lands under this application's files folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private UserInfo user;

    /**
     * The user must exist before useFrame, because the bind call sends the user's token and id.
     * TestMediaStore is installed last, before any test inserts or queries MediaStore rows.
     */
    @Before
    public void signInWithAFrame() throws IOException {
        user = cloud.signUp("13800000000", "secret");
        // Stores the user where app code looks up the signed-in account.
        PreferenceUtil.getInstance().setUserInfo(user);
        useFrame("FRAME-1", 1_000_000);
        // Granting these up front lets the activities' permission checks pass, so no runtime
        // request interrupts a test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TestMediaStore.install();
    }

    /**
     * Registers frame sn with the code sn + "-code" and the given space, binds it to the user
     * through POST /api/bind/sn, and makes a DeviceInfo carrying only that sn the app's current
     * device. A second call switches the current device, and the earlier frame stays bound.
     */
    private void useFrame(String sn, long space) throws IOException {
        cloud.frame(sn, sn + "-code", space);
        cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", sn);
        DeviceInfo frame = new DeviceInfo();
        frame.setSn(sn);
        CustomApplication.getInstance().setCurrentDevice(frame);
    }

    /**
     * Returns the "obj" member of the album reply, whose "video", "music" and "picture" arrays the
     * tests count.
     */
    private JsonObject album(String sn) throws IOException {
        return cloud.call("GET", "/api/file/album?userid=" + user.getId() + "&sn=" + sn, user.userToken).getAsJsonObject("obj");
    }

    /**
     * Writes 2048 zero bytes and returns the path. Any existing file is replaced, and a folder in
     * the name must already exist, since no parent folders are created.
     */
    private String file(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file.getPath();
    }

    /**
     * The same column set serves audio and video rows: title and artist use the Audio keys,
     * duration uses the Video key, and the artist is always "Band".
     */
    private void insert(Uri table, String path, String title, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, "Band");
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        app.getContentResolver().insert(table, values);
    }

    /** Robolectric's retriever knows a video's size only when told; a device reads it from the file. */
    private static void knownVideo(String path) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
    }

    /**
     * Throws if no dialog has been shown, so callers first wait for a NormalDialog.
     */
    private static String shownMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Adds one video row titled "trip" with a 10000 duration, then opens the picker and clicks its
     * only cell. The edit screen is built from the intent that the picker started.
     */
    private VideoEditActivity openVideo(String path) {
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, "trip", 10000);
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.recycle_video_select);
        // The grid fills after setup returns, so the click waits until exactly one cell is
        // present.
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        return Robolectric.buildActivity(VideoEditActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aChosenRangeOfAVideoIsClippedCompressedAndSentWithItsCover() throws Exception {
        String video = file("trip.mp4");
        // A 320x240 AVC track lets clipping read the source. The broken-video test leaves this
        // out, so its file has no track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[2048]);
        // The frame time is in microseconds, so the cover frame sits at 2 s, the same point the
        // slider start is moved to below.
        ShadowMediaMetadataRetriever.addFrame(video, 2_000_000, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        VideoEditActivity edit = openVideo(video);
        ((RangeSlider) ((ViewGroup) edit.findViewById(Id.ll_seek_bar)).getChildAt(0)).setValues(2f, 6f);
        // The slider range 2f..6f gives 6 - 2 = 4, shown as "4s".
        assertEquals("4s", ((TextView) edit.findViewById(Id.tv_second)).getText().toString());

        edit.findViewById(R.id.tv_upload).performClick();
        File dir = new File(Constants.getSavePath(edit, Constants.VIDEO_FOLDER_NAME));
        // The clip is written off the test thread, so this polls at most 500 times with 10 ms
        // sleeps (about 5 s) until the video folder holds a file. Its size must be registered
        // before compression reads it.
        for (int i = 0; i < 500 && dir.list().length == 0; i++) {
            Thread.sleep(10);
        }
        // Takes the first file, which assumes the folder was empty before this upload.
        knownVideo(dir.listFiles()[0].getPath());
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonArray videos = album("FRAME-1").getAsJsonArray("video");
        assertEquals(1, videos.size());
        JsonObject sent = videos.get(0).getAsJsonObject();
        // The "compress_clip_" part of the name shows that the sent file is the compressed copy of
        // the clipped file.
        assertTrue(sent.get("resourceAddress").getAsString().contains("/compress_clip_"));
        assertTrue(sent.get("previewPic").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aVideoThatCannotBeClippedIsReportedAndNothingIsSent() throws Exception {
        // No extractor track is registered for broken.mp4, so clipping it fails.
        VideoEditActivity edit = openVideo(file("broken.mp4"));
        edit.findViewById(R.id.tv_upload).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        assertEquals(edit.getString(R.string.text_upload_failed), shownMessage());
        // The edit screen stays open after the failure, and the album stays empty.
        assertFalse(edit.isFinishing());
        assertEquals(0, album("FRAME-1").getAsJsonArray("video").size());
    }

    @Test
    public void aVideoWhosePathHasSpacesIsCompressed() throws Exception {
        // file() creates no folders, so the folder with a space in its name is made first.
        new File(app.getFilesDir(), "my videos").mkdirs();
        String video = file("my videos/trip one.mp4");
        knownVideo(video);
        File out = new File(app.getFilesDir(), "my videos/compress trip.mp4");
        Object[] reply = new Object[1];
        // The result is read from reply[0], where the test expects the name of the listener method
        // that fired.
        VideoCompressorUtils.compressVideo(video, out.getPath(),
                recorder(VideoCompressorUtils.CompressorListener.class, reply, "onSuccess", "onFailure"));
        assertEquals("onSuccess", reply[0]);
        // The compressed output is 2048 bytes, the same length as the input file.
        assertEquals(2048, out.length());
    }

    /** A video of the app's files with a cover, as the edit screen hands it to the presenter. */
    private UploadVideoFile video(String name) throws IOException {
        String path = file(name + ".mp4");
        knownVideo(path);
        return new UploadVideoFile(name + ".mp4", new File(path), name + ".jpg", new File(file(name + ".jpg")));
    }

    @Test
    public void twoVideosInOneSendGoOnceAndCompressed() throws Exception {
        Object[] reply = new Object[1];
        UploadFilePresenter presenter = new UploadFilePresenter();
        presenter.attachView(recorder(UploadPhotoContract.View.class, reply, "uploadFileSuccess", "uploadFileFailure"));
        presenter.uploadVideoFile("FRAME-1", user.getId(), Arrays.asList(video("a"), video("b")));
        // Waits for either of the two view callbacks before reading the album.
        await(() -> reply[0] != null);
        JsonArray videos = album("FRAME-1").getAsJsonArray("video");
        assertEquals(2, videos.size());
        for (JsonElement sent : videos) {
            // Every entry must point to a compressed copy, not the original file.
            assertTrue(sent.getAsJsonObject().get("resourceAddress").getAsString().contains("/compress_"));
        }
    }

    @Test
    public void aVideoSentAfterItsScreenClosedLeavesNoCompressedCopy() throws Exception {
        UploadFilePresenter presenter = new UploadFilePresenter();
        // No callback names are given and the reply array is never read; the view only needs to be
        // attached.
        presenter.attachView(recorder(UploadPhotoContract.View.class, new Object[1]));
        presenter.uploadVideoFile("FRAME-1", user.getId(), Collections.singletonList(video("c")));
        // Detaching right after the call leaves the upload running with no view.
        presenter.detachView();
        // This is the compressed copy's name this test expects in the files folder.
        File copy = new File(app.getFilesDir(), "compress_c.mp4");
        // Passes once the video has reached the album and the copy is gone. IOException is
        // rethrown as AssertionError because the lambda cannot throw checked exceptions.
        await(() -> {
            try {
                return album("FRAME-1").getAsJsonArray("video").size() == 1 && !copy.exists();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Adds two songs with durations 215000 and 180000, waits for both rows, selects both and taps
     * send. It returns without waiting, so each caller awaits its own outcome.
     */
    private AudioSelectActivity pickTwoSongsAndSend() throws Exception {
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("rain.mp3"), "Rain", 215000);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("sun.mp3"), "Sun", 180000);
        AudioSelectActivity songs = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
        RecyclerView list = songs.findViewById(R.id.recycle_audio_select);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        songs.findViewById(R.id.tv_upload).performClick();
        return songs;
    }

    @Test
    public void pickedSongsAreSentWithTitleArtistAndLength() throws Exception {
        AudioSelectActivity songs = pickTwoSongsAndSend();
        await(songs::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(songs).getResultCode());
        JsonArray music = album("FRAME-1").getAsJsonArray("music");
        assertEquals(2, music.size());
        // The first song's previewPic joins its title, artist and duration with "musicSeparator"
        // between them.
        assertEquals("RainmusicSeparatorBandmusicSeparator215000", music.get(0).getAsJsonObject().get("previewPic").getAsString());
    }

    @Test
    public void songsForAFullFrameAreRefusedAndTheListStays() throws Exception {
        // FRAME-2 has a space of only 100 and becomes the current device, so these songs do not
        // fit.
        useFrame("FRAME-2", 100);
        AudioSelectActivity songs = pickTwoSongsAndSend();
        await(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        assertEquals(songs.getString(R.string.text_frame_space_no), shownMessage());
        assertFalse(songs.isFinishing());
    }

    /**
     * Registering camera 0 gives the activity a camera to open. A plain host activity starts the
     * camera through its launcher, and the resulting intent builds the camera screen.
     */
    private CameraActivity camera(int requestCode, ActionType type) {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.launcher(host, requestCode, type);
        return Robolectric.buildActivity(CameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The round capture button: tap for a photo, hold to record. */
    private static TextView captureButton(Activity camera) {
        // The capture button is the first child of capture_layout.
        return (TextView) ((ViewGroup) camera.findViewById(Id.capture_layout)).getChildAt(0);
    }

    @Test
    public void aCameraPhotoAndAVideoAreEachSentToTheFrame() throws Exception {
        CameraActivity photo = camera(Constants.REQUEST_CODE, ActionType.UploadFile);
        captureButton(photo).performClick();
        await(photo::isFinishing);
        assertEquals(1, album("FRAME-1").getAsJsonArray("picture").size());

        CameraActivity video = camera(Constants.REQUEST_CODE, ActionType.UploadFile);
        TextView button = captureButton(video);
        // A long press starts recording, and the recording file already exists in the video folder
        // on the next line.
        button.performLongClick();
        File recorded = new File(Constants.getSavePath(video, Constants.VIDEO_FOLDER_NAME)).listFiles()[0];
        // Adds a cover frame at time 0 and the size of the recorded file, so the cover and
        // compression steps can read it.
        ShadowMediaMetadataRetriever.addFrame(recorded.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        knownVideo(recorded.getPath());
        // Moves the main looper 2 s forward so the recording has a length before the press ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // ACTION_UP with down time, event time and position all 0 ends the hold and stops
        // recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        await(video::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertEquals(1, album("FRAME-1").getAsJsonArray("video").size());
    }

    @Test
    public void theCameraInAvatarModeReturnsThePhotosPathAndSendsNothing() throws Exception {
        CameraActivity avatar = camera(Constants.REQUEST_AVATAR_CODE, ActionType.SelectAvatar);
        captureButton(avatar).performClick();
        // Checked without waiting, because in avatar mode the tap finishes the screen at once.
        assertTrue(avatar.isFinishing());
        // The result carries the photo's path in the "path" extra, and that file is not empty.
        assertTrue(new File(shadowOf(avatar).getResultIntent().getStringExtra("path")).length() > 0);
        assertEquals(0, album("FRAME-1").getAsJsonArray("picture").size());
    }
}
