package com.zenlero.smallfunction.videoedit.util;

import Jni.FFmpegCmd;
import VideoHandle.OnEditorListener;

public class VideoCompressorUtils {

    public interface CompressorListener {
        void onSuccess();
        void onFailure();
    }

    /**
     * Fits output within 1280x720 in landscape or 720x1280 otherwise, keeping the aspect ratio,
     * then re-encodes as H.264 at CRF 26 and 30 fps.
     */
    public static void compressVideo(String inputPath, String outputPath, CompressorListener compressorListener) {
        int[] resolution = VideoUtils.getVideoResolution(inputPath);
        int width = resolution[0];
        int height = resolution[1];
        String scaleS = "";
        if (width > height) {
            // The cap applies only when both sides exceed it. For example, 1920x700 keeps
            // scale=1920:700. Square video goes to the portrait branch.
            if (width > 1280 && height > 720) {
                scaleS = "scale=1280:720:force_original_aspect_ratio=decrease";
            } else {
                scaleS = "scale=" + width + ":" + height;
            }
        } else {
            if (width > 720 && height > 1280) {
                scaleS = "scale=720:1280:force_original_aspect_ratio=decrease";
            } else {
                scaleS = "scale=" + width + ":" + height;
            }
        }

        // One argument each, so a path with spaces stays one argument.
        String[] cmd = {"ffmpeg", "-i", inputPath, "-vf", scaleS, "-crf", "26", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", "-r", "30", outputPath};
        // compressorListener must not be null. It is called on whatever thread FFmpegCmd reports
        // from.
        FFmpegCmd.exec(cmd, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                compressorListener.onSuccess();
            }

            @Override
            public void onFailure() {
                compressorListener.onFailure();
            }

            @Override
            public void onProgress(float v) {

            }
        });
    }

}
