package com.dorrolix.wlmedia.enums;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 * What a source plays: its audio alone or its picture alone (unset: both).
 */
public enum WlPlayModel {
    PLAYMODEL_ONLY_AUDIO, PLAYMODEL_ONLY_VIDEO
}
