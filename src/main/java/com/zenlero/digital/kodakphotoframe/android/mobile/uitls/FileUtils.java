package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.content.Context;

import com.mob.MobSDK;

import java.io.File;

public class FileUtils {

    private static final FileUtils instance = new FileUtils();

    public static FileUtils getInstance() {
        return instance;
    }

    /**
     * Deletes a folder with all it holds, or a single file.
     */
    public void deleteFileDirection(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileDirection(child);
            }
        }
        file.delete();
    }

    /**
     * The name of a file without its folder and its extension.
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean isZh(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().startsWith("zh");
    }

    /**
     * Starts the SMS code SDK; called once the user has accepted the privacy policy.
     */
    public static void initSdk(Context context) {
        MobSDK.init(context);
    }
}
