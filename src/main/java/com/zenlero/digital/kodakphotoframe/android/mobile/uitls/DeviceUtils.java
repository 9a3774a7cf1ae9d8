/*
 * Static getters that read the default Locale and android.os.Build fields at call time. For
 * example, getSystemLanguage() might return "en" and getCountry() "US".
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the phone, sent with a registration and a crash report.
 */
public class DeviceUtils {

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * This is an empty string when the default locale has no country.
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
