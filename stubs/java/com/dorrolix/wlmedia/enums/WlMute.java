package com.dorrolix.wlmedia.enums;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 * Audio channel choice; centre plays both channels.
 */
public enum WlMute {
    MUTE_CENTER
}
