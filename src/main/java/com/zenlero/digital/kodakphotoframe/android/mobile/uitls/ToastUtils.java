/*
 * Four static helpers, short or long, each taking either a text or a string resource id. All of
 * them use Utils.getApp() from the utilcode library, so callers need no Context.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts on the application's context.
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_LONG).show();
    }
}
