/*
 * Hosts a full-screen camera built on JCameraView. initView sets the view's video save folder,
 * features and quality. initListener wires handlers for errors, captured photos, recorded videos
 * and the two side buttons. The lifecycle hooks pass resume and pause through to the view.
 * Captured bitmaps and video first frames are both written to the photo folder through FileUtil,
 * and their paths, like the video path the view reports back, are only logged.
 */
package com.zenlero.smallfunction.activities;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.databinding.ActivityShootBinding;
import com.zenlero.smallfunction.camera.JCameraView;
import com.zenlero.smallfunction.camera.listener.ClickListener;
import com.zenlero.smallfunction.camera.listener.ErrorListener;
import com.zenlero.smallfunction.camera.listener.JCameraListener;
import com.zenlero.smallfunction.camera.util.FileUtil;

public class CameraActivity extends BaseAppCompatActivity {
    private JCameraView jCameraView;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The view is looked up by id rather than through the binding, and onResume and onPause
        // dereference this field, so it must be set before the first resume.
        jCameraView = findViewById(R.Id.jcameraview);
        // 保存视频位置
        jCameraView.setSaveVideoPath(Constants.getSavePath(this, Constants.VIDEO_FOLDER_NAME));
        // 设置拍照/录像功能
        jCameraView.setFeatures(259);
        // 设置视频质量
        jCameraView.setMediaQuality(1600000);
    }

    @Override
    protected void initListener() {
        // 错误监听器
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                // 错误
                LogUtils.i("拍摄错误");
            }

            @Override
            public void AudioPermissionError() {
                // 音频权限
                LogUtils.i("需要录音权限");
            }
        });

        // 设置监听回调
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // 获取图片bitmap
                String imagePath = FileUtil.saveBitmap(CameraActivity.this, Constants.getSavePath(CameraActivity.this, Constants.PHOTO_FOLDER_NAME), bitmap);
                LogUtils.i("图片保存路径:" + imagePath);
            }

            @Override
            public void recordSuccess(String savePath, Bitmap firstFrame) {
                // 获取视频路径
                // 获取视频第一帧
                String videoFirstFramePath = FileUtil.saveBitmap(CameraActivity.this, Constants.getSavePath(CameraActivity.this, Constants.PHOTO_FOLDER_NAME), firstFrame);
                LogUtils.i("视频保存路径:" + savePath);
                LogUtils.i("视频第一帧保存路径:" + videoFirstFramePath);
            }
        });

        // 左边按钮回调
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button simply closes this screen.
                CameraActivity.this.finish();
            }
        });

        // 右边按钮回调
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The right button has no action beyond this log line.
                LogUtils.i("点击了右边图标");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Paired with the empty onEventComing, this screen reacts to no events.
        return false;
    }

    @Override
    protected ActivityShootBinding getViewBinding() {
        return ActivityShootBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view resumes after the activity's own resume and pauses after its pause,
        // keeping it in step with the lifecycle.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

}
