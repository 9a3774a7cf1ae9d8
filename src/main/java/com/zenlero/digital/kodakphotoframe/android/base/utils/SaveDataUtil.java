/*
 * Lazily created singleton that reads and writes booleans in a private preferences file.
 */
package com.zenlero.digital.kodakphotoframe.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the base classes keep between starts, in their own preferences file.
 */
public class SaveDataUtil {
    private static SaveDataUtil instance;
    private final SharedPreferences sp;

    private SaveDataUtil(Context context) {
        sp = context.getSharedPreferences("save_data", Context.MODE_PRIVATE);
    }

    public static synchronized SaveDataUtil getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton never holds an activity alive.
            instance = new SaveDataUtil(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while getBoolean sees the new value at once.
        sp.edit().putBoolean(key, value).apply();
    }
}
