package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.content.Context;

import com.zenlero.digital.kodakphotoframe.android.mobile.BuildConfig;

/**
 * Which build this is: the neutral Qiyu flavour has no logo and no version check.
 */
public class CheckPackageUtil {

    public static boolean isQiyuneutral(Context context) {
        return "qiyuneutral".equals(BuildConfig.FLAVOR);
    }
}
