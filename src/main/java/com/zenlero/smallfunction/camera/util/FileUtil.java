package com.zenlero.smallfunction.camera.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bitmap as a JPEG into dir, an absolute folder or one relative to the app's files folder, and
     * returns the file's path, or "" when it can't be written.
     */
    public static String saveBitmap(Context context, String dir, Bitmap b) {
        File folder = new File(dir);
        if (!folder.isAbsolute()) {
            folder = new File(context.getFilesDir(), dir);
        }
        folder.mkdirs();
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
