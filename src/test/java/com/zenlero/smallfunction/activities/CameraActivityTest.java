/*
 * Tests CameraActivity under a plain Application. start() can register one camera with
 * ShadowCamera, grants camera and audio permissions, and sets up the activity from an explicit
 * intent. The capture button is the first child of capture_layout: a click takes a photo, and a
 * long click records until release() sends ACTION_UP. Results are checked by listing the photo and
 * video folders that Constants.getSavePath resolves.
 */
package com.zenlero.smallfunction.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;

/** The library camera screen, started by intent, saves a photo and a video; a camera that can't open is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraActivityTest {

    /**
     * Without a registered camera info, opening the camera fails; the third test relies on this.
     */
    private CameraActivity start(boolean hasCamera) {
        if (hasCamera) {
            ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
    }

    /** The round capture button: tap for a photo, hold to record. */
    private static TextView captureButton(CameraActivity activity) {
        // The button is found by its position in capture_layout.
        return (TextView) ((ViewGroup) activity.findViewById(R.Id.capture_layout)).getChildAt(0);
    }

    private static File[] saved(CameraActivity activity, String folder) {
        // Reads the folder from disk, so the asserts check files that were actually written, not
        // the activity's state.
        return new File(Constants.getSavePath(activity, folder)).listFiles();
    }

    private static void release(TextView button) {
        // An ACTION_UP at (0,0) ends a hold; dispatching it directly is how the test lets go after
        // performLongClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void tapSavesAPhoto() {
        CameraActivity activity = start(true);
        captureButton(activity).performClick();
        File[] photos = saved(activity, Constants.PHOTO_FOLDER_NAME);
        assertEquals(1, photos.length);
        assertTrue(photos[0].length() > 0);
    }

    @Test
    public void holdSavesAVideoWithItsFirstFrameAndDropsATooShortOne() {
        CameraActivity activity = start(true);
        TextView button = captureButton(activity);
        // Letting go with no time passed is too short to keep: no video file is saved and the
        // button shows time_is_short.
        button.performLongClick();
        release(button);
        assertEquals(0, saved(activity, Constants.VIDEO_FOLDER_NAME).length);
        assertEquals(activity.getString(R.string.time_is_short), button.getText().toString());

        button.performLongClick();
        // The second hold has already created its file, so the first entry is the video being
        // recorded.
        File video = saved(activity, Constants.VIDEO_FOLDER_NAME)[0];
        // Robolectric's recorder writes no frames: the first frame is given as the device would decode it
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Two seconds on the main looper's clock make the hold long enough to keep. On release,
        // the video stays and one first-frame picture appears in the photo folder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        release(button);
        assertTrue(video.exists());
        assertEquals(1, saved(activity, Constants.PHOTO_FOLDER_NAME).length);
    }

    @Test
    public void aCameraThatCannotOpenIsReported() {
        start(false);
        // The failure shows only as a log line, so the test searches the captured logs for that
        // exact message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "拍摄错误".equals(log.msg)));
    }
}
