/*
 * Holds shared values for the app: HTTP cache header strings, and request and permission codes
 * that HelperActivity uses for permissionType and its permission requests. It also holds intent
 * extra keys, folder names, and MediaStore URIs with column projections. getSavePath builds a
 * storage folder under the app's internal files directory and creates it if missing. A few fields,
 * such as limit, PLAY_CLOUD_FILE and TRAFFIC_URL, are not final and can be changed at run time.
 */
package com.zenlero.digital.kodakphotoframe.android.base.helpers;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;

public class Constants {
    /**
     * CACHE_STALE_SEC is a compile-time constant, so although it is declared below, its value is
     * folded in here and the string reads only-if-cached, max-stale=86400, which accepts cached
     * data up to one day old.
     */
    public final static String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + Constants.CACHE_STALE_SEC;
    /**
     * Unlike CACHE_CONTROL_CACHE, this holds a whole header line with the name included; 3600
     * seconds is one hour.
     */
    public final static String CACHE_CONTROL_NETWORK = "Cache-Control: public, max-age=3600";
    /**
     * 60 * 60 * 24 = 86400 seconds, one day.
     */
    public final static long CACHE_STALE_SEC = 60 * 60 * 24;
    public static final int PERMISSION_REQUEST_CODE = 1000;
    public static final int PERMISSION_DENIED = 1002;
    public static final int PERMISSION_ALBUM = 1003;
    public static final int PERMISSION_AUDIO = 1004;
    public static final int PERMISSION_CAMERA = 1005;
    public static final int PERMISSION_GRANTED = 1001;

    public static final int REQUEST_AVATAR_CODE = 2001;

    public static final int REQUEST_CODE = 2000;
    public static final int REQUEST_DELETE_CODE = 2002;
    public static final int VIDEO_EXACT_FRAME_CODE = 2006;

    public static final int REQUEST_IMAGE_ROTATE = 100;

    public final static String PICTURES = "Pictures";//图片
    public final static String MOVIES = "Movies";//视屏

    public final static String PUBLIC = "Public/";//头像根目录
    public final static String AVATAR = "accountheadpics/";//头像

    public final static String SAVE_FILE_NAME = "QiuYuCamera";
    public final static String MUSIC = "Music";//音乐

    public static final String INTENT_EXTRA_LIMIT = "limit";
    public static final String INTENT_EXTRA_ALBUM = "album";
    public static final String INTENT_EXTRA_IMAGES = "images";

    /**
     * Not final, so a change made anywhere is seen by every reader of Constants.limit.
     */
    public static int limit = 9;

    public static final int ERROR = 2005;

    public final static Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public final static Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public final static Uri AUDIO_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    public final static String[] ALBUM_PROJECTION = {
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    public final static String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    /**
     * The Images.Media names here are the shared MediaColumns constants, so the same column names
     * apply to video and audio rows.
     */
    public final static String[] VIDEO_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION
    };
    public final static String[] AUDIO_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST
    };

    // 获取存储文件根目录
    public static String getSavePath(@NonNull Context context, String fileName) {
        // With fileName "photo" the result is <filesDir>/QiuYuCamera/photo; mkdirs also creates
        // the QiuYuCamera level if it is missing.
        String savePath = context.getFilesDir().getAbsolutePath() + File.separator + Constants.SAVE_FILE_NAME + File.separator + fileName;
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return savePath;
    }

    //  默认存储文件目录
    public static String getSavePath(@NonNull Context context) {
        // Resolves to <filesDir>/QiuYuCamera/default.
        return getSavePath(context, Constants.DEFAULT_FOLDER_NAME);
    }

    public final static String DEFAULT_FOLDER_NAME = "default";

    public final static String PHOTO_FOLDER_NAME = "photo";
    public final static String VIDEO_FOLDER_NAME = "video";
    public final static String MUSIC_FOLDER_NAME = "music";
    public static final String ACTION_USB_PERMISSION = "com.github.mjdev.libaums.USB_PERMISSION";  //usb权限
    public static String PLAY_CLOUD_FILE = "playCloudFile";


    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 23;

    public static String TRAFFIC_URL = "http://traffic.example/";

}
