/*
 * Writes info-level lines to logcat under the tag TMediaPicker.
 */
package com.zenlero.digital.media.android.tmediapicke.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "TMediaPicker";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
