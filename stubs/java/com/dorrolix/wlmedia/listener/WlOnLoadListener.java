package com.dorrolix.wlmedia.listener;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 */
public interface WlOnLoadListener {
    /** true while the source loads, false once it plays. */
    void onLoad(boolean load);
}
