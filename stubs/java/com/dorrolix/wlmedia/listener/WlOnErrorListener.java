package com.dorrolix.wlmedia.listener;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 */
public interface WlOnErrorListener {
    void onError(int code, String msg);
}
