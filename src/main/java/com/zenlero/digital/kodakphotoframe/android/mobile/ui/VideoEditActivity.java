/*
 * Wires an ExtractWorkTaskManage to a strip of frames, a video preview and an upload presenter.
 * init prepares THUMBNAILS_COUNT empty strip slots, each a tenth of the screen width, and initData
 * then creates the frame-extraction and clip tasks, using itemW from init. The slider's two thumbs
 * drive start() and duration(), which feed the preview's seek, the length label and the clip. A
 * successful clip leads to mPresenter.uploadVideoFile, and the upload's progress and result are
 * shown through the upload dialog.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.slider.RangeSlider;
import com.zenlero.digital.common.photoframe.bean.UploadVideoFile;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.databinding.ActivityVideoEditBinding;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.smallfunction.videoedit.adapters.VideoEditAdapter;
import com.zenlero.smallfunction.videoedit.helpers.ExtractWorkTaskManage;
import com.zenlero.smallfunction.videoedit.helpers.VideoClipTask;
import com.zenlero.smallfunction.videoedit.helpers.VideoExtractFrameTask;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;
import com.zenlero.smallfunction.videoedit.util.PictureUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a stretch out of a device video and sends it to the current frame. The video plays above a
 * strip of its frames; a range slider over the strip picks the stretch (whole seconds). Upload
 * clips it, saves the frame at the clip's start as its cover and hands both to
 * UploadFilePresenter, which compresses and sends them. A sent clip closes the screen with
 * RESULT_OK.
 */
public class VideoEditActivity extends BaseMVPActivity<UploadFilePresenter, ActivityVideoEditBinding> implements View.OnClickListener, UploadPhotoContract.View, VideoExtractFrameTask.VideoExtractFrameCallbacks, VideoClipTask.VideoClipCallbacks {
    //帧图片数量
    private static final int THUMBNAILS_COUNT = 10;
    /**
     * Parcelable extra "video"; its getData() path and getDuration() value, which is divided by
     * 1000 to get seconds, feed every later step.
     */
    private VideoInfo videoInfo;
    /**
     * Owns both the frame-extraction task and the clip task; onDestroy stops and releases it.
     */
    private ExtractWorkTaskManage extractWorkTaskManage;
    private VideoEditAdapter videoEditAdapter;
    private RangeSlider rangeSlider;
    private ProgressUploadDialog progressUploadDialog;
    private NormalDialog normalDialog;
    /**
     * Width of one strip cell in pixels.
     */
    private int itemW;

    @Override
    protected ActivityVideoEditBinding getViewBinding() {
        return ActivityVideoEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        videoInfo = extras.getParcelable("video");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        extractWorkTaskManage = new ExtractWorkTaskManage();
        // One empty slot per frame; each extracted frame replaces its slot.
        List<VideoEditInfo> frames = new ArrayList<>();
        for (int i = 0; i < THUMBNAILS_COUNT; i++) {
            frames.add(new VideoEditInfo());
        }
        // Integer division, for example 1080 / 10 = 108 px per cell, so the ten cells together
        // fill the screen width.
        itemW = getResources().getDisplayMetrics().widthPixels / THUMBNAILS_COUNT;
        videoEditAdapter = new VideoEditAdapter(this, frames, itemW);
    }

    @Override
    protected void initView() {
        getBinding().recycleFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().recycleFrame.setAdapter(videoEditAdapter);
        // The range is in whole seconds, the unit the clip is cut in.
        rangeSlider = new RangeSlider(new ContextThemeWrapper(this, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // Integer division truncates, and the max keeps at least one second so the slider always
        // has a range. A 2,700 ms video gives 2 s, and a 600 ms one gives 1.
        float seconds = Math.max(1, videoInfo.getDuration() / 1000);
        rangeSlider.setValueTo(seconds);
        rangeSlider.setStepSize(1);
        // Both thumbs start at the ends, so the whole video is selected at first.
        rangeSlider.setValues(0f, seconds);
        getBinding().llSeekBar.addView(rangeSlider);
        getBinding().videoPreview.setVideoPath(videoInfo.getData());
        progressUploadDialog = new ProgressUploadDialog(this);
        // The upload dialog is shown without its cancel control.
        progressUploadDialog.hideCancel();
        normalDialog = new NormalDialog(this);
        showSecond();
    }

    @Override
    protected void initData() {
        // Passes itemW, the video path, the cache folder "frame" and THUMBNAILS_COUNT, with this
        // activity as the callback that receives each frame.
        extractWorkTaskManage.createVideoExtractFrameTask(itemW, 0, videoInfo.getData(), new File(getCacheDir(), "frame").getPath(), THUMBNAILS_COUNT, this);
        // Clip results come back to this activity through onVideoClipSuccess or
        // onVideoClipFailure.
        extractWorkTaskManage.createVideoClipTask(this, this);
        // Extraction spans the whole video, from 0 to its full duration.
        extractWorkTaskManage.startVideoExtractFrame(0, videoInfo.getDuration());
        getBinding().videoPreview.start();
    }

    @Override
    protected void initListener() {
        getBinding().tvCancel.setOnClickListener(this);
        getBinding().tvUpload.setOnClickListener(this);
        // Every change to the slider, whether from the user or not, refreshes the length label and
        // seeks the preview to the new start. start() is in seconds and seekTo takes milliseconds,
        // so 4 s becomes 4000.
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            showSecond();
            getBinding().videoPreview.seekTo((int) (start() * 1000));
        });
    }

    private int start() {
        // The left thumb, rounded to whole seconds.
        return Math.round(rangeSlider.getValues().get(0));
    }

    private int duration() {
        // Right thumb minus left thumb, in seconds. Thumbs at 3 and 12 give 9, and two thumbs on
        // the same second give 0.
        return Math.round(rangeSlider.getValues().get(1)) - start();
    }

    //显示选中的时长
    private void showSecond() {
        getBinding().tvSecond.setText(duration() + "s");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_upload) {
            // Resetting the progress before showing the dialog keeps a second upload from starting
            // at the last percentage.
            progressUploadDialog.setProgress(0);
            progressUploadDialog.show();
            // The timestamp keeps each clip's file name distinct, and the ".mp4" suffix is what
            // onVideoClipSuccess swaps for ".jpg" to name the cover.
            String savePath = Constants.getSavePath(this, Constants.VIDEO_FOLDER_NAME) + File.separator + "clip_" + System.currentTimeMillis() + ".mp4";
            // The start and the duration are passed in whole seconds, as the slider gives them.
            extractWorkTaskManage.startVideoClip(videoInfo.getData(), savePath, start(), duration(), 0);
        }
    }

    /**
     * Called on the extracting thread.
     */
    @Override
    public void onVideoExtractFrameResult(VideoEditInfo videoEditInfo, int pos) {
        // The adapter may only be changed on the main thread, hence the hop; pos is the slot that
        // the frame fills.
        runOnUiThread(() -> videoEditAdapter.setItemVideoInfo(videoEditInfo, pos));
    }

    @Override
    public void onVideoClipSuccess(String outPutPath, int startPosition, int duration, int mSelectIndex) {
        File clipFile = new File(outPutPath);
        // The cover is the source's frame at the clip's start.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoInfo.getData());
        // startPosition is in seconds and getFrameAtTime takes microseconds, so 5 s becomes
        // 5,000,000 µs. OPTION_CLOSEST_SYNC picks the nearest key frame, which can lie slightly
        // off the exact start.
        Bitmap cover = retriever.getFrameAtTime(startPosition * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            // release is declared to throw IOException, so the exception is caught here and only
            // printed.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The cover sits beside the clip with the same base name, so clip_123.mp4 gives
        // clip_123.jpg.
        String coverName = clipFile.getName().replace(".mp4", ".jpg");
        File coverFile = new File(PictureUtils.saveImageToSDForEdit(cover, clipFile.getParent(), coverName));
        LogUtils.i("剪辑视频:" + outPutPath + "--封面:" + coverFile.getPath());
        List<UploadVideoFile> uploadVideoFileList = new ArrayList<>();
        uploadVideoFileList.add(new UploadVideoFile(clipFile.getName(), clipFile, coverFile.getName(), coverFile));
        // This needs a current device and a saved user. The upload dialog stays open and is
        // updated by the callbacks below.
        mPresenter.uploadVideoFile(CustomApplication.getInstance().getCurrentDevice().getSn(), PreferenceUtil.getInstance().getUserInfo().getId(), uploadVideoFileList);
    }

    @Override
    public void onVideoClipFailure() {
        // Clipping failed before any upload started, so only the generic upload-failed text is
        // available.
        progressUploadDialog.dismiss();
        normalDialog.setMessage(getString(R.string.text_upload_failed));
        normalDialog.show();
    }

    @Override
    public void uploadFileSuccess() {
        progressUploadDialog.dismiss();
        // RESULT_OK tells the calling screen that the clip was sent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileFailure(String msg) {
        progressUploadDialog.dismiss();
        normalDialog.setMessage(msg);
        normalDialog.show();
    }

    @Override
    public void uploadFileProgress(int percent) {
        progressUploadDialog.setProgress(percent);
    }

    @Override
    protected UploadFilePresenter createPresenter() {
        return new UploadFilePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any extraction still running before releasing the manager, then stops the
        // preview's playback.
        extractWorkTaskManage.stopExtract();
        extractWorkTaskManage.release();
        getBinding().videoPreview.stopPlayback();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
