package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Shrinks pictures before they are sent: a photo is decoded at the smallest power-of-two sample
 * that still covers the wanted size and written again in the wanted format and quality.
 */
public class CompressorUtils {

    /**
     * HEIC/HEIF, the iPhone's photo formats, which a frame can't show as they are.
     */
    public static boolean isIOSFormat(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.endsWith(".heic") || name.endsWith(".heif");
    }

    public static File compressImage(File imageFile, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat, int quality, String destinationPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Can't decode " + imageFile);
        }
        File file = new File(destinationPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(compressFormat, quality, out);
        }
        bitmap.recycle();
        return file;
    }

    /**
     * A small JPEG of a video's cover beside it; the cover itself if it can't be read.
     */
    public static File compressionThumbnail(File file) {
        try {
            return compressImage(file, 320, 320, Bitmap.CompressFormat.JPEG, 80, new File(file.getParentFile(), "thumb_" + file.getName()).getPath());
        } catch (IOException e) {
            return file;
        }
    }
}
