/*
 * Pulls evenly spaced frames between two positions in milliseconds, scales each to a set width,
 * saves it as a JPEG in the output directory and reports the saved path, time and index through
 * the callback. It runs on the calling thread, and the callback fires on that thread once per
 * frame in index order. A frame that can't be decoded is reported with a null path. stopExtract
 * sets a volatile flag checked before each frame; any exception ends the run after printing its
 * trace.
 */
package com.zenlero.smallfunction.videoedit.helpers;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;

import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;
import com.zenlero.smallfunction.videoedit.util.PictureUtils;

public class VideoExtractFrameTask {

    private int extractW;
    private int extractH;
    private String videoPath;
    private String outPutFileDirPath;
    private int thumbnailsCount;

    public interface VideoExtractFrameCallbacks{
        void onVideoExtractFrameResult(VideoEditInfo videoEditInfo,int pos);
    }

    private VideoExtractFrameCallbacks videoExtractFrameCallbacks;
    /**
     * Volatile so a stop set from another thread is seen by the loop thread.
     */
    private volatile  boolean stop;

    public VideoExtractFrameTask(int extractW, int extractH, String videoPath, String outPutFileDirPath, int thumbnailsCount,
                                         VideoExtractFrameCallbacks videoExtractFrameCallbacks) {
            this.extractW=extractW;
            this.extractH=extractH;
            this.videoPath=videoPath;
        this.outPutFileDirPath=outPutFileDirPath;
        this.thumbnailsCount=thumbnailsCount;
        this.videoExtractFrameCallbacks=videoExtractFrameCallbacks;

    }


    public void startVideoThumbnailsInfoForEdit(long startPosition,long endPosition) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // A bad path throws here and is caught below, so no callbacks fire.
            retriever.setDataSource(videoPath);
            // The spacing puts the first and last frames on the two ends. For example, 0 to 10000
            // with 11 thumbnails gives 1000. A count of 1 takes only the end frame.
            long   interval = thumbnailsCount > 1 ? (endPosition - startPosition) / (thumbnailsCount - 1) : 0;
            LogUtils.i("我就看看 startPosition"+startPosition +"-  endPosition"+endPosition+"  thumbnailsCount"+thumbnailsCount+
                    "  interval"+interval);
            for (int ii = 0; ii < thumbnailsCount; ++ii) {
                if (stop) {
                    LogUtils.i("ExtractFrame","-------ok-stop-stop-->>>>>>>>>");
                    retriever.release();
                    break;
                }
                // With start 0 and interval 1000, index 3 gives 3000.
                long frameTime = startPosition + interval * ii;
                if (ii ==thumbnailsCount - 1) {
                    //间隔大于 1000 时，最后一帧取结尾前 800 毫秒处
                    if (interval>1000) {
                        // With 0 to 10000 and 6 thumbnails the interval is 2000, so the last frame
                        // comes from 9200; with 11 thumbnails it is 1000, not above 1000, so the
                        // last frame is exactly 10000.
                        frameTime =endPosition - 800L;
                        String abPath = extractFrame(retriever, frameTime, outPutFileDirPath
                        );
                        // The index sent is thumbnailsCount - 1, the same as ii on this pass.
                        sendAPic(abPath, frameTime, thumbnailsCount - 1);

                    }else {
                        String abPath = extractFrame(retriever, endPosition, outPutFileDirPath);
                        sendAPic(abPath, endPosition, thumbnailsCount - 1);
                    }

                } else {
                    String abPath = extractFrame(retriever, frameTime, outPutFileDirPath);
                    sendAPic(abPath, frameTime, ii);
                }
            }
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sent even when bitPath is null, so the receiver must accept a null path.
     */
    private void sendAPic(String bitPath, long frameTime, int i) {
        VideoEditInfo videoEditInfo = new VideoEditInfo();
        videoEditInfo.path = bitPath;
        videoEditInfo.time = frameTime;
        if (null != videoExtractFrameCallbacks) {
            videoExtractFrameCallbacks.onVideoExtractFrameResult(videoEditInfo, i);
        }
    }


    /**
     * 提取帧
     */
    private String extractFrame(MediaMetadataRetriever retriever, long frameTime, String outDir ) {
        String abPath = null;
        // Milliseconds become microseconds; OPTION_CLOSEST_SYNC takes the nearest sync frame, so
        // the image can come from a slightly different time than frameTime, which is still what
        // gets reported.
        Bitmap bitmap = retriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
        if (bitmap == null) {
            return abPath;
        }
        bitmap = scaleImage(bitmap);
        // The current-millis prefix keeps names distinct when the same frame time is extracted
        // again.
        String fileName =System.currentTimeMillis()+ "_" + frameTime + ".jpeg";
        abPath =PictureUtils.saveImageToSDForEdit(bitmap,outDir, fileName);
        // Frees the scaled bitmap once it has been written.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return abPath;
    }


    /**
     * 按提取宽度等比缩放Bitmap
     */
    private Bitmap scaleImage(Bitmap bitmap ) {
        if(bitmap==null){
            return null;
        }
        Matrix matrix;
        Bitmap scaledBitmap;
        int imageWidth ,imageHeight;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        float newWidth = extractW;
        // The height uses the same factor to keep the aspect ratio: a 1920x1080 frame with
        // extractW 120 scales by 0.0625 to 120 by about 68.
        float widthscale = newWidth / imageWidth;
        matrix = new Matrix();
        matrix.postScale(widthscale, widthscale);
        scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
        // Frees the full-size decoded frame; only the scaled copy is returned.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    public void stopExtract() {
        // Takes effect before the next frame; the flag is never cleared, so this task won't
        // extract again.
        stop = true;
    }

}
