package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.os.Process;

import com.zenlero.digital.kodakphotoframe.android.base.ui.BaseAppManager;

import java.io.File;

public class Utils {

    /**
     * Ends the app: finishes its open screens and kills its process.
     */
    public static void finishProgram() {
        BaseAppManager.getInstance().clear();
        Process.killProcess(Process.myPid());
    }

    /**
     * The name of a file with its extension, without its folder.
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }
}
