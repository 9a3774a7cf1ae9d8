package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.content.Context;

import java.io.File;

/**
 * Work folders of the video editor: the frames taken from a video and the clipped videos. Main
 * clears both when it closes.
 */
public class QiuYuConstants {

    public static String getVideoExtractPutFileDirPath(Context context) {
        return new File(context.getCacheDir(), "VideoExtract").getPath();
    }

    public static String getVideoExtractSavePath(Context context) {
        return new File(context.getCacheDir(), "VideoClip").getPath();
    }
}
