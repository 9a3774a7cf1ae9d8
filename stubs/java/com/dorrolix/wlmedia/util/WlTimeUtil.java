package com.dorrolix.wlmedia.util;

import java.util.Locale;

/**
 * Part of the stand-in for the wlmedia player (not served on Maven Central), which plays through Android's MediaPlayer.
 */
public class WlTimeUtil {

    /**
     * 75 gives "01:15"; an hour or more also shows hours: 3675 gives "01:01:15".
     */
    public static String secdsToDateFormat(int secds) {
        int hours = secds / 3600;
        int minutes = secds % 3600 / 60;
        int seconds = secds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
