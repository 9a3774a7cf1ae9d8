package com.dorrolix.wlmedia.enums;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 * Decoder choice; MediaPlayer decodes with MediaCodec in any case.
 */
public enum WlCodecType {
    CODEC_MEDIACODEC
}
