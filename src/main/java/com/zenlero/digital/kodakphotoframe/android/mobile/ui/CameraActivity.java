/*
 * Opens a full-screen camera to take a photo, or also record a video, and then either hands the
 * photo path back to the caller or uploads the capture to the current device. launcher stores the
 * action type in a static field before starting the activity, and init reads it to pick the camera
 * features. In SelectAvatar mode, a captured photo's path goes back as the result. In UploadFile
 * mode, photos and videos (each video with its first frame as a cover) go to UploadFilePresenter,
 * whose callbacks drive the progress dialog. Camera resume and pause follow the activity
 * lifecycle.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.bean.UploadVideoFile;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityCameraBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;
import com.zenlero.smallfunction.camera.JCameraView;
import com.zenlero.smallfunction.camera.listener.ClickListener;
import com.zenlero.smallfunction.camera.listener.ErrorListener;
import com.zenlero.smallfunction.camera.listener.JCameraListener;
import com.zenlero.smallfunction.camera.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseMVPActivity<UploadFilePresenter, ActivityCameraBinding> implements UploadPhotoContract.View {
    /**
     * Set up in initView; receives onResume and onPause from the activity.
     */
    private JCameraView jCameraView;
    private ProgressUploadDialog progressUploadDialog;
    private NormalDialog normalDialog;
    // 259: 拍照和录像, 257: 仅拍照
    private int features = 259;
    /**
     * Because this is static, it keeps the last value set by launcher; starting the activity any
     * other way uses whatever was set before, initially UploadFile.
     */
    public static Constants.ActionType actionType = Constants.ActionType.UploadFile;
    /**
     * Sets actionType before the activity starts, so init sees it; the result arrives in the
     * caller's onActivityResult under requestCode.
     */
    public static void launcher(Activity from, int requestCode, Constants.ActionType type) {
        actionType = type;
        Intent intent = new Intent(from, CameraActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityCameraBinding getViewBinding() {
        return ActivityCameraBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // UploadFile offers both photo and video; every other action type, such as SelectAvatar,
        // gets the capture-only button state.
        if (actionType == Constants.ActionType.UploadFile) {
            features =259;
        } else {
            features =JCameraView.BUTTON_STATE_ONLY_CAPTURE;
        }
    }

    @Override
    protected void initView() {
        jCameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.getSavePath(this,"video"));
        jCameraView.setFeatures(features);
        jCameraView.setMediaQuality(1600000);
        progressUploadDialog = new ProgressUploadDialog(this);
        normalDialog = new NormalDialog(this);
        // Both dialogs hide the status bar to match this activity, which returns true from
        // isHideStatusBar.
        normalDialog.setHideStatusBar(true);
        progressUploadDialog.setHideStatusBar(true);

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        // Camera and audio-permission errors are only logged; the screen shows nothing to the
        // user.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                LogUtils.i("拍摄错误");
            }

            @Override
            public void AudioPermissionError() {
                LogUtils.i("需要录音权限");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The photo is saved under "QiuYuCamera/photo", and the returned path is used by
                // both action types below.
                String imagePath = FileUtil.saveBitmap(CameraActivity.this,"QiuYuCamera" + File.separator + "photo", bitmap);
                if (actionType == Constants.ActionType.SelectAvatar) {
                    // The avatar flow returns the saved path in the "path" extra and skips any
                    // upload.
                    Intent intent = new Intent();
                    //截取的图片路径
                    intent.putExtra("path",imagePath);
                    setResult(RESULT_OK,intent);
                    finish();
                } else  if (actionType == Constants.ActionType.UploadFile) {
                    List<UploadPhotoFile> uploadPhotoFileList =  new ArrayList<>();
                    File photoFile = new File(imagePath);
                    // The same name and file are passed for both pairs of UploadPhotoFile
                    // arguments.
                    uploadPhotoFileList.add(new UploadPhotoFile(photoFile.getName(),photoFile,photoFile.getName(),photoFile));
                    mPresenter.uploadPhotoFile(CustomApplication.getInstance().getCurrentDevice().getSn(), PreferenceUtil.getInstance().getUserInfo().getId(),uploadPhotoFileList);
                    // The upload is started first; the dialog is then reset to 0 and shown, and
                    // later updates come through uploadFileProgress.
                    progressUploadDialog.setProgress(0);
                    progressUploadDialog.show();
                    LogUtils.i("图片文件名:" + photoFile.getName() + "--地址:" + photoFile.getPath());
                }
            }

            @Override
            public void recordSuccess(String videoUrl, Bitmap firstFrame) {
                // The first frame is saved as an image in the same folder as photos and used as
                // the video's cover file.
                String videoFirstFramePath = FileUtil.saveBitmap(CameraActivity.this,"QiuYuCamera" + File.separator + "photo", firstFrame);
                LogUtils.i("视频保存路径:" + videoUrl);
                LogUtils.i("视频第一帧保存路径:" + videoFirstFramePath);
                List<UploadVideoFile> uploadVideoFileList =  new ArrayList<>();
                File videoFile = new File(videoUrl);
                File videoCoverFile = new File(videoFirstFramePath);
                // Each video is uploaded together with its cover image as one UploadVideoFile.
                uploadVideoFileList.add(new UploadVideoFile(videoFile.getName(),videoFile,videoCoverFile.getName(),videoCoverFile));
                mPresenter.uploadVideoFile(CustomApplication.getInstance().getCurrentDevice().getSn(), PreferenceUtil.getInstance().getUserInfo().getId(),uploadVideoFileList);
                progressUploadDialog.setProgress(0);
                progressUploadDialog.show();
                LogUtils.i("视频文件名:" + videoFile.getName() +"-图片文件名"+videoFile.getName().substring(0,videoFile.getName().lastIndexOf("."))+".jpg" + "--地址:" + videoFile.getPath());
            }
        });
        // The left button closes the camera without setting a result.
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The right button only writes a log line.
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                LogUtils.i("点击了右边图标");
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view has to be resumed and paused along with the activity.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected UploadFilePresenter createPresenter() {
        return new UploadFilePresenter();
    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }


    @Override
    public void uploadFileSuccess() {
        progressUploadDialog.dismiss();
        // On success, the caller receives RESULT_OK and the camera closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileFailure(String msg) {
        progressUploadDialog.dismiss();
        normalDialog.setMessage(msg);
        normalDialog.show();
        // After showing the failure message, the camera view's state is reset with argument 1 and
        // the activity stays open.
        jCameraView.resetState(1);
    }

    @Override
    public void uploadFileProgress(int percent) {
        LogUtils.i("上传中"+percent);
        // Each progress percent is logged and shown in the dialog.
        progressUploadDialog.setProgress(percent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
