package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

/**
 * Hands every uncaught exception of the app to the given handler.
 */
public class CatchCrash {

    public static void initCrash(Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
