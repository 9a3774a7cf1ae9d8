/*
 * Receives images that another app shares through a single or multiple send intent, previews the
 * first one, and uploads them to a photo frame the user picks from the bound frames. Startup runs
 * a permission check, then init wires the views and dialogs, getSharePhoto turns the shared URIs
 * into upload files, and setPhotoFrame loads the frame list. The send button runs a chain of
 * checks before handing the files, the chosen frame's serial and the user id to the presenter. The
 * presenter then reports back through the three upload callbacks at the end. The fields position
 * and lastPosition index into deviceInfo and are shared by the frame list and the send path.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.ShareFrameVpAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.DeviceInfoSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityPhotoShareBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.CheckPackageUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoShareActivity extends BaseMVPActivity<UploadFilePresenter, ActivityPhotoShareBinding> implements UploadPhotoContract.View, View.OnClickListener {
    /**
     * Filled by getUploadPhotoFile with only the URIs that resolved to a usable path, so it can be
     * shorter than the shared list or empty.
     */
    private List<UploadPhotoFile> uploadPhotoFileList;

    private AppCompatEditText etInputTag;
    private RecyclerView rvPhotoFrame;
    private AppCompatImageView ivPhoto;
    private NormalDialog normalDialog;
    private Toast toast;
    private ProgressUploadDialog progressUploadDialog;

    private List<DeviceInfo> deviceInfo;
    /**
     * Both indexes start at 0, so the first frame is the upload target until another row is
     * clicked.
     */
    private int lastPosition;
    private int position;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected ActivityPhotoShareBinding getViewBinding() {
        return ActivityPhotoShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(Color.BLACK);
        // The order matters because init assigns ivPhoto, which getSharePhoto uses for the
        // preview.
        checkPermission();
        init();
        getSharePhoto();
        setPhotoFrame();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected UploadFilePresenter createPresenter() {
        return new UploadFilePresenter();
    }


    private void init() {
        AppCompatTextView tvCancel = findViewById(R.id.tv_cancel);
        AppCompatTextView tvSend = findViewById(R.id.tv_send);

        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        AppCompatImageView ivLogo = findViewById(R.id.iv_logo);
        if (CheckPackageUtil.isQiyuneutral(this)) {
            ivLogo.setVisibility(View.INVISIBLE);
        }

        etInputTag = findViewById(R.id.et_inputTag);

        rvPhotoFrame = findViewById(R.id.rv_photoFrame);

        ivPhoto = findViewById(R.id.iv_photo);

        normalDialog = new NormalDialog(this);

        progressUploadDialog = new ProgressUploadDialog(this);

        // Cancelling calls the presenter's unSubscribe before closing the dialog, so the running
        // upload is dropped rather than just hidden.
        progressUploadDialog.setOnCancelClickListener(() -> {
            mPresenter.unSubscribe();
            progressUploadDialog.dismiss();
        });

    }


    private void getSharePhoto() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String action = intent.getAction();

        // A single send carries one Uri, which is wrapped in a one-element list so both branches
        // share getUploadPhotoFile.
        if (Intent.ACTION_SEND.equals(action) && extras.containsKey(Intent.EXTRA_STREAM)) {
            Uri uri = extras.getParcelable(Intent.EXTRA_STREAM);
            ArrayList<Uri> uriArrayList = new ArrayList<>();
            uriArrayList.add(uri);
            ivPhoto.setImageURI(uri);
            getUploadPhotoFile(uriArrayList);

        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && extras.containsKey(Intent.EXTRA_STREAM)) {
            ArrayList<Uri> uriArrayList = extras.getParcelableArrayList(Intent.EXTRA_STREAM);
            // With several images, only the first is previewed, but all are passed on for upload.
            ivPhoto.setImageURI(uriArrayList.get(0));
            getUploadPhotoFile(uriArrayList);
        }

    }

    private void setPhotoFrame() {
        deviceInfo = DeviceInfoSp.getInstance(this).getDeviceInfo();
        ShareFrameVpAdapter adapter = new ShareFrameVpAdapter(this, deviceInfo);
        rvPhotoFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPhotoFrame.setAdapter(adapter);

        // Clicking the row that is already selected does nothing. Otherwise the old row's flag is
        // cleared, the new one is set and both rows are redrawn. For example, moving from 0 to 2
        // clears item 0, sets item 2, calls update(0, 2) and sets both indexes to 2.
        adapter.setItemClickListener((view, position) -> {
            if (lastPosition != position) {
                deviceInfo.get(lastPosition).setSelect(false);
                deviceInfo.get(position).setSelect(true);
                adapter.update(lastPosition, position);
                lastPosition = position;
                PhotoShareActivity.this.position = position;
            }
        });
    }

    /**
     * The checks run in order: cancel, logged-in user, any bound frame, locale data for the chosen
     * frame, any resolvable file, and finally the upload. The first check that fails decides the
     * outcome.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_send && PreferenceUtil.getInstance().getUserInfo() == null) {
            // One toast is reused, and the previous one is cancelled before it is shown again, so
            // repeated taps do not queue messages.
            if (toast == null) {
                toast = Toast.makeText(PhotoShareActivity.this, R.string.use_to_login, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.cancel();
            }
            toast.show();
        } else if (deviceInfo.isEmpty()) {
            Toast.makeText(this, R.string.text_no_bound_frame, Toast.LENGTH_LONG).show();
        } else if (LocaleDataSp.getInstance(CustomApplication.getInstance()).getLocaleData().get(deviceInfo.get(position).getSn()) == null) {
            if (CustomApplication.currentDevice == null) {
                CustomApplication.currentDevice = deviceInfo.get(position);
                CustomApplication.currentDevice.setSn(deviceInfo.get(position).getSn());
            }
            CustomApplication.getInstance().setCurrentDevice(deviceInfo.get(position));
            normalDialog.setBtnCount(NormalDialog.BtnCount.One);
            normalDialog.setMessage(getString(R.string.text_please_select_local));
            normalDialog.setOnConfirmClickListener(() -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShareActivity",true);
                readyGo(LocalActivity.class,bundle);
            });
            normalDialog.show();
        } else if (uploadPhotoFileList.isEmpty()) {
            // None of the shared images has a file path to send.
            uploadFileFailure(getString(R.string.text_upload_failed));
        } else {
            // The same tag text is written onto every file in the batch.
            String tag = Objects.requireNonNull(etInputTag.getText()).toString();
            for (UploadPhotoFile uploadPhotoFile : uploadPhotoFileList) {
                uploadPhotoFile.setTag(tag);
            }
            // Resetting the progress to 0 keeps a value from an earlier upload from showing.
            progressUploadDialog.setProgress(0);
            progressUploadDialog.show();
            mPresenter.uploadPhotoFile(deviceInfo.get(position).getSn(), PreferenceUtil.getInstance().getUserInfo().getId(), uploadPhotoFileList);
        }
    }


    /**
     * Each call replaces the list. URIs are skipped when uri2Path returns null, that is, when the
     * path is unresolved or lies inside the app's own data directory.
     */
    private void getUploadPhotoFile(List<Uri> uriList) {
        uploadPhotoFileList = new ArrayList<>();
        for (Uri uri : uriList) {
            UploadPhotoFile uploadPhotoFile = new UploadPhotoFile();
            String filePath = uri2Path(uri);
            if (filePath == null) {
                continue;
            }
            uploadPhotoFile.setFile(new File(filePath));
            uploadPhotoFile.setFileName(uploadPhotoFile.getFile().getName());
            uploadPhotoFileList.add(uploadPhotoFile);
        }
    }


    /**
     * A file URI uses its path directly, and a content URI uses the DATA column of the first row
     * from the resolver. Any other scheme returns null, and both accepted routes reject
     * app-private paths.
     */
    private String uri2Path(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
            if (path != null && isAppPrivatePath(path)) {
                return null;
            }
            return path;
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                // The cursor is closed whether or not a row or the column was found.
                cursor.close();
            }
        }
        if (path != null && isAppPrivatePath(path)) {
            return null;
        }
        return path;
    }

    /**
     * Both paths are made canonical, so "..", "." or symbolic links cannot place a path under the
     * data directory unnoticed. For example, with dataDir /data/user/0/pkg, the path
     * /data/user/0/pkg/../pkg/files/a.jpg becomes /data/user/0/pkg/files/a.jpg and matches. The
     * separator in the prefix test stops /data/user/0/pkg2 from matching.
     */
    private boolean isAppPrivatePath(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be made canonical counts as private, so the file is left out.
            return true;
        }
    }


    @Override
    public void uploadFileSuccess() {
        // On success the dialog closes and the activity ends, which returns the user to the
        // sharing app.
        progressUploadDialog.dismiss();
        finish();
    }

    @Override
    public void uploadFileFailure(String msg) {
        // Also called directly from onClick when no file resolved, in which case the progress
        // dialog was never shown. Confirming only closes the message.
        progressUploadDialog.dismiss();
        normalDialog.setMessage(msg);
        normalDialog.setOnConfirmClickListener(() -> {
            normalDialog.dismiss();
        });
        normalDialog.show();
    }


    @Override
    public void uploadFileProgress(int progress) {
        // Progress is ignored while the activity is finishing, and values of 100 or more are not
        // applied. The dialog therefore stops below full, for example at 99, until
        // uploadFileSuccess closes it.
        if (!isFinishing()) {
            if (progress < 100) {
                progressUploadDialog.setProgress(progress);
            }
        }
    }
}
