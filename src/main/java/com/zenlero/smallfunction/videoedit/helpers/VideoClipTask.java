/*
 * Cuts a segment from a video with EpEditor and reports success or failure through the callbacks,
 * posted to the main thread. Because results go through one main-looper Handler, release can drop
 * any not yet delivered. The class also asks the media scanner to index a single file, or every
 * file under a folder recursively, by broadcasting through the weakly held activity.
 */
package com.zenlero.smallfunction.videoedit.helpers;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class VideoClipTask {

    /**
     * Main-looper handler that every clip result is posted through.
     */
    private final Handler handler;

    public interface VideoClipCallbacks {

        void onVideoClipSuccess(String outPutPath, int startPosition, int duration, int mSelectIndex);

        void onVideoClipFailure();

    }

    /**
     * Weak so this task does not keep the activity alive; the activity is used only to send scan
     * broadcasts.
     */
    private final WeakReference<Activity> activityWeakReference;
    private final VideoClipCallbacks videoClipCallbacks;

    public VideoClipTask(Activity activity, VideoClipCallbacks videoClipCallbacks) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.videoClipCallbacks = videoClipCallbacks;
        // Bound to the main looper whatever thread builds the task, so callbacks always land on
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void startClipVideo(String videoPath, final String savePath, final int startTime, final int duration, final int tag) {
        EpVideo epVideo = new EpVideo(videoPath);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(savePath);
        // The second argument is a duration, not an end time. The callback later passes that
        // duration on.
        epVideo.clip(startTime, duration);
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {

            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != videoClipCallbacks) {
                            // savePath, startTime and duration are the values passed in, not read
                            // back from the output; tag comes back as mSelectIndex so the caller
                            // can match a result to its request.
                            videoClipCallbacks.onVideoClipSuccess(savePath, startTime, duration, tag);
                        }
                    }
                });

            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != videoClipCallbacks) {
                            videoClipCallbacks.onVideoClipFailure();
                        }
                    }
                });

            }

            @Override
            public void onProgress(float progress) {
            }
        });

    }

    public void release() {
        // A null token removes every pending Runnable on this handler, so results not yet
        // delivered never reach the callbacks.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 递归扫描文件夹中的文件，通知媒体库刷新
     */
    public void folderScan(String path) {
        // A path that is not a directory, or can't be listed, does nothing. Subdirectories are scanned
        // recursively.
        File destFile = new File(path);
        if (destFile.isDirectory()) {
            File[] listfile = destFile.listFiles();

            for (int i = 0; listfile != null && i < listfile.length; i++) {
                // Anything not a regular file goes to folderScan, which ignores it unless it is a
                // directory.
                if (listfile[i].isFile()) {
                    fileScan(listfile[i].getAbsolutePath());
                } else {
                    folderScan(listfile[i].getAbsolutePath());
                }
            }
        }
    }


    public void fileScan(String localPath) {
        Uri data = Uri.parse("file://" + localPath);
        LogUtils.d("TAG", "file:" + localPath);
        activityWeakReference.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }


}
