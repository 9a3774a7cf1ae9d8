package com.dorrolix.wlmedia.listener;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 */
public interface WlOnVideoViewListener {
    /** The view's surface is ready. */
    void initSuccess();

    /** A horizontal slide on the view points at this time (seconds). */
    void moveSlide(double value);

    /** The slide ended at this time (seconds). */
    void movdFinish(double value);
}
