/*
 * Reads video metadata with a MediaMetadataRetriever that each method opens and releases itself.
 * One method returns the display resolution, swapping width and height for 90 or 270 degree
 * rotation; the other returns the bitrate in bits per second, or -1 when it can't be read.
 */
package com.zenlero.smallfunction.videoedit.util;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.IOException;

public class VideoUtils {

    public static int[] getVideoResolution(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);

        int rotation = 0;
        // Rotation is in degrees; when absent it stays 0.
        String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (rotationStr != null) {
            rotation = Integer.parseInt(rotationStr);
        }

        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            // Released before the swap because only the parsed numbers are needed from here on.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A 1920x1080 stream tagged with rotation 90 returns {1080, 1920}.
        if (rotation == 90 || rotation == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // A zero width or height gives {0, 0}.
        if (width != 0 && height != 0) {
            return new int[]{width, height};
        }
        return new int[]{0, 0};
    }


    /**
     * 获取视频文件的视频比特率
     * @param videoPath 视频文件路径
     * @return 视频比特率，单位为bps（bits per second）
     */
    public static long getVideoBitrate(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or unreadable file throws into the catch below, which returns -1.
            retriever.setDataSource(videoPath);

            // 获取视频比特率
            String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitrateStr != null) {
                return Long.parseLong(bitrateStr);
            } else {
                Log.e("VideoUtils", "无法获取视频比特率");
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Runs on every exit, including both early returns, so the retriever is always
            // released.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
