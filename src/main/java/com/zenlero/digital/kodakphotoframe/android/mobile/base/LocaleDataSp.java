package com.zenlero.digital.kodakphotoframe.android.mobile.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;
import java.util.Map;

/**
 * The region chosen for each frame, by SN. Main mirrors the Room table here; a frame with no
 * region (or the automatic one, stored as null) gets null.
 */
public class LocaleDataSp {
    private static final String LOCALE_DATA = "localeData";
    private static LocaleDataSp instance;
    private final SharedPreferences sp;

    private LocaleDataSp(Context context) {
        sp = context.getSharedPreferences(context.getPackageName() + ".locale.config", Context.MODE_PRIVATE);
    }

    public static synchronized LocaleDataSp getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleDataSp(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Replaces the stored map.
     */
    public void setLocaleData(ArrayMap<String, Locale> localeData) {
        sp.edit().putString(LOCALE_DATA, new Gson().toJson(localeData)).apply();
    }

    /**
     * Never null: an empty map when nothing was stored.
     */
    public ArrayMap<String, Locale> getLocaleData() {
        ArrayMap<String, Locale> localeData = new ArrayMap<>();
        Map<String, Locale> stored = new Gson().fromJson(sp.getString(LOCALE_DATA, ""), new TypeToken<Map<String, Locale>>() {
        }.getType());
        if (stored != null) {
            localeData.putAll(stored);
        }
        return localeData;
    }
}
