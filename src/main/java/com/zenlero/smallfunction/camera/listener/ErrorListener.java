package com.zenlero.smallfunction.camera.listener;

/**
 * JCameraView's failures: the camera can't be opened or used, or recording lacks the audio permission.
 */
public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
