package com.zenlero.smallfunction.camera.listener;

import android.graphics.Bitmap;

/**
 * What JCameraView captured: a photo, or the path of a recorded video with its first frame.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String videoPath, Bitmap firstFrame);
}
