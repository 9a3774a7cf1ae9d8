/*
 * Holds one frame-extraction task and one clip task and runs their work as jobs on a fixed pool of
 * five threads. Each task must be created before it is started; a start with no task runs a job
 * that does nothing. Jobs read the task field when they run, so a task replaced after a start but
 * before its job runs is the one used. stopExtract flags the current extraction task to stop
 * between frames.
 */
package com.zenlero.smallfunction.videoedit.helpers;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExtractWorkTaskManage {

    private VideoExtractFrameTask mVideoExtractFrameTask;
    private VideoClipTask mVideoClipTask;
    /**
     * At most five jobs run at once and the rest queue; after release, shutdown makes execute
     * throw RejectedExecutionException, so starts must not follow release.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);

    public ExtractWorkTaskManage() {
    }


    //提取帧图片
    public void createVideoExtractFrameTask(int w, int h, String videoPath, String outPutFileDirPath, int thumbnailsCount, VideoExtractFrameTask.VideoExtractFrameCallbacks callbacks) {

        // Replaces any earlier task without stopping it, so a later stopExtract reaches only this
        // new one.
        mVideoExtractFrameTask = new VideoExtractFrameTask(w, h, videoPath, outPutFileDirPath, thumbnailsCount, callbacks);

    }

    public void createVideoClipTask(Activity context, VideoClipTask.VideoClipCallbacks callbacks) {

        mVideoClipTask = new VideoClipTask(context, callbacks);

    }

    /**
     * createVideoClipTask must have been called first. Drops queued clip callbacks and lets the pool's
     * threads end once their jobs are done.
     */
    public void release() {
        mVideoClipTask.release();
        executorService.shutdown();
    }


    public void startVideoExtractFrame(long startPosition, long endPosition) {
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                // Checked when the job runs, not when it is queued.
                if (null != mVideoExtractFrameTask) {
                    mVideoExtractFrameTask.startVideoThumbnailsInfoForEdit(startPosition, endPosition);
                }
            }
        });
    }

    public void startVideoClip(String videoPath, final String savePath, int startTime, int duration, int tag) {
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                if (null != mVideoClipTask) {
                    mVideoClipTask.startClipVideo(videoPath, savePath, startTime, duration, tag);
                }
            }
        });
    }

    public void stopExtract() {
        if (mVideoExtractFrameTask != null) {
            // Sets a flag the extraction loop checks before each frame, so the frame in progress
            // still finishes.
            mVideoExtractFrameTask.stopExtract();
        }
    }
}
