package com.dorrolix.wlmedia.listener;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 */
public interface WlOnPcmDataListener {
    void onPcmInfo(int bit, int channel, int samplerate);

    void onPcmData(int size, byte[] data);
}
