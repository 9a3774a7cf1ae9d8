/*
 * Wraps the old Camera API and MediaRecorder in a FrameLayout. onResume opens the camera chosen by
 * cameraId, and onPause releases it. The preview is attached whenever both the camera and the
 * SurfaceHolder surface exist. A tap on the capture button takes a JPEG. A long press starts a
 * recording, which stopRecord ends on touch release or on the durationMax timer. The visibility of
 * imagePhoto works as a shared "capture on screen" flag: while it is visible, photo, recording and
 * focus are skipped and openCamera does not start the preview, until resetState hides it. A
 * non-null mediaRecorder marks a recording in progress.
 */
package com.zenlero.smallfunction.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.databinding.CameraViewBinding;
import com.zenlero.smallfunction.camera.listener.ClickListener;
import com.zenlero.smallfunction.camera.listener.ErrorListener;
import com.zenlero.smallfunction.camera.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera widget on android.hardware.Camera and MediaRecorder: live preview, tap the capture button for a photo,
 * hold it to record a video into the save folder, flash and camera switch, tap the preview to focus. A capture
 * stays on screen until resetState. The activity forwards onResume and onPause, which open and release the camera.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    // setFeatures: 0x101 仅拍照, 0x102 仅录像, 0x103 拍照和录像
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    // 短于此时长 (ms) 的录像不保存
    private static final int MIN_RECORD_TIME = 1500;
    /**
     * FLASH_MODES and FLASH_ICONS are parallel arrays: one flashIndex picks both the mode and its
     * icon, so a new mode needs an icon at the same index.
     */
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_OFF};
    private static final int[] FLASH_ICONS = {R.drawable.ic_flash_auto, R.drawable.ic_flash_on, R.drawable.ic_flash_off};

    private final CameraViewBinding binding;
    private final int durationMax;
    /**
     * Kept in one field so that releaseRecorder can remove the exact Runnable that startRecord
     * posted; a new lambda there would not match it.
     */
    private final Runnable stopAtMax = this::stopRecord;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private String saveVideoPath;
    /**
     * Only the exact values BUTTON_STATE_ONLY_CAPTURE and BUTTON_STATE_ONLY_RECORDER turn a path
     * off; any other value leaves both photo and video on.
     */
    private int features = 0x103;
    private int mediaQuality = 1600000;
    private Camera camera;
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Index below Camera.getNumberOfCameras(), advanced by switchCamera and kept across
     * onPause/onResume, so the same camera reopens.
     */
    private int cameraId;
    private int flashIndex;
    /**
     * True from surfaceCreated to surfaceDestroyed. If the camera opens first, surfaceCreated
     * attaches the display; if the surface comes first, openCamera does.
     */
    private boolean surfaceReady;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    /**
     * Uptime at the moment the recorder started, which stopRecord compares with MIN_RECORD_TIME.
     */
    private long recordStart;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JCameraView);
        // Without the attribute, stopAtMax ends a recording after 10000 ms.
        durationMax = a.getInteger(R.styleable.JCameraView_duration_max, 10000);
        int iconSize = a.getDimensionPixelSize(R.styleable.JCameraView_iconSize, LayoutParams.WRAP_CONTENT);
        int iconMargin = a.getDimensionPixelSize(R.styleable.JCameraView_iconMargin, 0);
        int iconSrc = a.getResourceId(R.styleable.JCameraView_iconSrc, R.drawable.ic_camera);
        int iconLeft = a.getResourceId(R.styleable.JCameraView_iconLeft, 0);
        int iconRight = a.getResourceId(R.styleable.JCameraView_iconRight, 0);
        a.recycle();
        binding = CameraViewBinding.inflate(LayoutInflater.from(context), this, true);

        LayoutParams switchParams = (LayoutParams) binding.imageSwitch.getLayoutParams();
        switchParams.width = switchParams.height = iconSize;
        switchParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        binding.imageSwitch.setImageResource(iconSrc);
        binding.imageSwitch.setOnClickListener(v -> switchCamera());
        // flashIndex starts at 0, so the icon and the first openCamera both use auto.
        binding.imageFlash.setImageResource(FLASH_ICONS[flashIndex]);
        binding.imageFlash.setOnClickListener(v -> {
            // Cycles 0 → 1 → 2 → 0, that is auto → on → off → auto.
            flashIndex = (flashIndex + 1) % FLASH_MODES.length;
            binding.imageFlash.setImageResource(FLASH_ICONS[flashIndex]);
            applyFlash();
        });
        binding.videoPreview.getHolder().addCallback(this);
        binding.videoPreview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                focus(event.getX(), event.getY());
            }
            // Every touch is consumed so that ACTION_UP arrives; returning false on ACTION_DOWN
            // would drop the rest of the gesture.
            return true;
        });

        CaptureLayout captureLayout = binding.captureLayout;
        captureLayout.leftButton.setBackgroundResource(iconLeft);
        captureLayout.rightButton.setImageResource(iconRight);
        captureLayout.rightButton.setVisibility(iconRight == 0 ? GONE : VISIBLE);
        captureLayout.captureButton.setOnClickListener(v -> takePicture());
        // When startRecord returns true, the long click is consumed, so lifting the finger does
        // not also fire takePicture. When it returns false (photo showing or only-capture), the
        // lift is handled as a normal click.
        captureLayout.captureButton.setOnLongClickListener(v -> startRecord());
        captureLayout.captureButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord();
            }
            // Returns false so the button's own click and long-click handling still run.
            // stopRecord returns at once when nothing is recording, so the ACTION_UP of a plain
            // tap is harmless.
            return false;
        });
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int state) {
        features = state;
    }

    /**
     * The video bit rate in bits per second.
     */
    public void setMediaQuality(int quality) {
        // Read only in startRecord, so a change applies from the next recording.
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        binding.captureLayout.leftButton.setOnClickListener(v -> clickListener.onClick());
    }

    public void setRightClickListener(ClickListener clickListener) {
        binding.captureLayout.rightButton.setOnClickListener(v -> clickListener.onClick());
    }

    public void onResume() {
        openCamera();
    }

    public void onPause() {
        // A recording cut off by leaving the screen is dropped
        if (mediaRecorder != null) {
            // releaseRecorder also cancels the max-duration timer and relocks the camera, which
            // must happen before camera.release below.
            releaseRecorder();
            videoFile.delete();
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Clears the photo or video shown after a capture (type 1 photo, 2 video) and runs the preview again.
     */
    public void resetState(int type) {
        binding.imagePhoto.setVisibility(INVISIBLE);
        binding.captureLayout.captureButton.setText(R.string.camera_tips);
        if (camera != null) {
            // The camera stops its preview after takePicture, so the preview has to be started
            // again here.
            camera.startPreview();
        }
    }

    private void openCamera() {
        try {
            // Checked before getCameraInfo so that a missing id goes to the catch below, which
            // reports through errorListener.
            if (cameraId >= Camera.getNumberOfCameras()) {
                throw new RuntimeException("No camera " + cameraId);
            }
            Camera.getCameraInfo(cameraId, cameraInfo);
            camera = Camera.open(cameraId);
            boolean front = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // Front images are mirrored, so their display turn is taken the other way. Example,
            // front sensor 270 at ROTATION_0: sensorRotation is 270, and (360-270)%360 = 90.
            camera.setDisplayOrientation(front ? (360 - sensorRotation()) % 360 : sensorRotation());
            // Runs on every reopen, so the chosen flash mode survives a pause and a camera switch.
            applyFlash();
            if (surfaceReady) {
                camera.setPreviewDisplay(binding.videoPreview.getHolder());
            }
            // While a capture is on screen, resuming does not start the preview; resetState starts
            // it later.
            if (binding.imagePhoto.getVisibility() != VISIBLE) {
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // After any failure camera is null, and every action that checks camera is skipped
            // until the next open.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void switchCamera() {
        // Switching during a recording would release the camera while MediaRecorder uses it.
        if (Camera.getNumberOfCameras() < 2 || mediaRecorder != null) {
            return;
        }
        onPause();
        // With two cameras the id goes 0 → 1 → 0.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        openCamera();
    }

    /**
     * Degrees to turn the sensor's image upright on the screen as it is now.
     */
    private int sensorRotation() {
        // getRotation gives 0 to 3, so degrees is 0, 90, 180 or 270. Example at ROTATION_90: a
        // back sensor at 90 gives (90-90+360)%360 = 0, and a front sensor at 270 gives
        // (270+90)%360 = 0.
        int degrees = 90 * ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (cameraInfo.orientation + degrees) % 360 : (cameraInfo.orientation - degrees + 360) % 360;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // 前置摄像头一般没有闪光灯
        if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(FLASH_MODES[flashIndex])) {
            parameters.setFlashMode(FLASH_MODES[flashIndex]);
            camera.setParameters(parameters);
        }
    }

    private void focus(float x, float y) {
        if (camera == null || mediaRecorder != null || binding.imagePhoto.getVisibility() == VISIBLE) {
            return;
        }
        FoucsView foucsView = binding.fouceView;
        foucsView.setX(x - foucsView.getWidth() / 2f);
        foucsView.setY(y - foucsView.getHeight() / 2f);
        foucsView.setVisibility(VISIBLE);
        // Cancels a focus still running, so each tap starts a new one; the callback hides the
        // square whether focus succeeded or not.
        camera.cancelAutoFocus();
        camera.autoFocus((success, c) -> foucsView.setVisibility(INVISIBLE));
    }

    private void takePicture() {
        if (camera == null || features == BUTTON_STATE_ONLY_RECORDER || binding.imagePhoto.getVisibility() == VISIBLE) {
            return;
        }
        camera.takePicture(null, null, (data, c) -> {
            Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // Rotates the decoded JPEG by the same angle as the preview, so the photo stands as it
            // did on screen; with a back sensor at 90 in portrait, it turns 90°.
            matrix.setRotate(sensorRotation());
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
            showCapture(picture);
            if (jCameraListener != null) {
                jCameraListener.captureSuccess(picture);
            }
        });
    }

    private boolean startRecord() {
        if (camera == null || features == BUTTON_STATE_ONLY_CAPTURE || binding.imagePhoto.getVisibility() == VISIBLE) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            // Returns true even without permission, so the long click is consumed and no photo is
            // taken on release.
            return true;
        }
        // One file per millisecond timestamp, inside saveVideoPath.
        videoFile = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(videoFile)) {
            // The preview size is read before unlock and used as the video size.
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Hands the camera to MediaRecorder; releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // sizes, then output file, then prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoSize(size.width, size.height);
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            mediaRecorder.setOrientationHint(sensorRotation());
            mediaRecorder.setOutputFile(out.getFD());
            mediaRecorder.setPreviewDisplay(binding.videoPreview.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // mediaRecorder is still null if the failure came before it was created; then only the
            // file is removed.
            if (mediaRecorder != null) {
                releaseRecorder();
            }
            videoFile.delete();
            if (errorListener != null) {
                errorListener.onError();
            }
            return true;
        }
        // The timer starts only after a successful start.
        recordStart = SystemClock.uptimeMillis();
        postDelayed(stopAtMax, durationMax);
        return true;
    }

    /**
     * Ends a recording (on release of the button or at duration_max): one long enough is shown and reported
     * with its first frame, a short one is deleted.
     */
    private void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // Example: released after 1200 ms, 1200 < 1500, so the file is deleted and the button
        // shows the too-short text.
        boolean longEnough = SystemClock.uptimeMillis() - recordStart >= MIN_RECORD_TIME;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
            longEnough = false;
        }
        // Released before the first frame is read, so the file is complete and the camera is
        // locked again.
        releaseRecorder();
        Bitmap firstFrame = longEnough ? firstFrame(videoFile.getPath()) : null;
        if (firstFrame == null) {
            videoFile.delete();
            if (!longEnough) {
                binding.captureLayout.captureButton.setText(R.string.time_is_short);
            } else if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        showCapture(firstFrame);
        if (jCameraListener != null) {
            jCameraListener.recordSuccess(videoFile.getPath(), firstFrame);
        }
    }

    private void releaseRecorder() {
        // Stops a pending stopAtMax after a manual stop.
        removeCallbacks(stopAtMax);
        mediaRecorder.release();
        mediaRecorder = null;
        camera.lock();
    }

    private static Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Time 0 with the default option gives the sync frame closest to the start.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // not a readable video
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showCapture(Bitmap bitmap) {
        binding.imagePhoto.setImageBitmap(bitmap);
        // Making imagePhoto visible also sets the capture-on-screen flag that the other actions
        // check.
        binding.imagePhoto.setVisibility(VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before attaching, so an openCamera that runs later attaches the display itself.
        surfaceReady = true;
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // No detach is needed; the next surfaceCreated attaches the new holder.
        surfaceReady = false;
    }
}
