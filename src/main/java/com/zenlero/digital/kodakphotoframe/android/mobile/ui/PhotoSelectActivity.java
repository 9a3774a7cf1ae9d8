/*
 * Loads device photos into a three-column grid and lets the user pick up to selectLimit of them.
 * It then uploads the picks, returns one path as an avatar, or hands them to PhotoPreviewActivity.
 * getBundleExtras reads the album and limit, init builds the TMediaData loader and the adapter
 * with that limit, initView finds the views, and initListener wires the buttons and starts
 * loading, so loader callbacks arrive after the views exist. onStarted, onPhotoResult and onError
 * swap the progress bar, grid and error text, while the presenter reports upload progress and
 * outcome through the UploadPhotoContract callbacks. The upload button's action depends on the
 * static PhotoAlbumActivity.actionType.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityPhotoSelectBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;
import com.zenlero.digital.media.android.tmediapicke.adapter.PhotoSelectAdapter;
import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.INTENT_EXTRA_LIMIT;

public class PhotoSelectActivity extends
        BaseMVPActivity<UploadFilePresenter, ActivityPhotoSelectBinding> implements
    UploadPhotoContract.View, PhotoCallbacks {

    private TMediaData tMediaData;
    private PhotoAlbumInfo photoAlbumInfo;
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Number of picked photos as last reported by the adapter; updateUi shows the upload bar only
     * while it is above zero.
     */
    private int selected = 0;
    private TextView mTv_error;
    private ConstraintLayout mCl_upload;
    private TextView mTv_upload;
    private TextView mTv_x;
    private ImageView mIv_return;
    private ProgressBar mPb_progress;
    private RecyclerView recyclerView;
    private ImageView ivClearImgSelect;
    private List<PhotoInfo> photoInfoList;
    private NormalDialog normalDialog;
    private ProgressUploadDialog progressUploadDialog;
    /**
     * Most photos the adapter lets the user pick. It is 9 when the extra is absent or negative,
     * and stays 0 when there are no extras at all.
     */
    private int selectLimit;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the loader built in init when the screen is destroyed.
        tMediaData.clear();
    }

    @Override
    protected UploadFilePresenter createPresenter() {
        return new UploadFilePresenter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            photoAlbumInfo = extras.getParcelable("photoAlbum");
            // A negative limit such as -1 falls back to 9, the same as a missing extra; 0 is kept
            // as given.
            selectLimit = extras.getInt(INTENT_EXTRA_LIMIT, 9);
            if (selectLimit < 0) {
                selectLimit = 9;
            }
        }
    }

    @Override
    protected ActivityPhotoSelectBinding getViewBinding() {
        return ActivityPhotoSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
        }
        // The loader is set to photos only. It is created here but starts loading only in
        // initListener or permissionGranted.
        tMediaData = new TMediaDataBuilder(this)
            .setDefLoaderMediaType(LoaderMediaType.PHOTO).build();
        photoInfoList = new ArrayList<>();
        // The adapter starts with an empty list and gets the loaded photos later through
        // setListData in onPhotoResult.
        photoSelectAdapter = new PhotoSelectAdapter(this, photoInfoList, selectLimit);
    }

    @Override
    protected void initView() {
        setView(findViewById(R.id.layout_image_select));

        mTv_error = findViewById(R.id.tv_error);
        mTv_error.setVisibility(View.INVISIBLE);
        mCl_upload = findViewById(R.id.cl_upload);
        mTv_upload = findViewById(R.id.tv_upload);
        mTv_x = findViewById(R.id.tv_x);
        mIv_return = findViewById(R.id.iv_return);
        mPb_progress = findViewById(R.id.pb_progress);
        recyclerView = findViewById(R.id.recycle_image_select);
        ivClearImgSelect = findViewById(R.id.iv_clearImgSelect);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(photoSelectAdapter);
        progressUploadDialog = new ProgressUploadDialog(this);
        normalDialog = new NormalDialog(this);
        // Cancelling the progress dialog calls unSubscribe on the presenter before the dialog
        // closes.
        progressUploadDialog.setOnCancelClickListener(() -> {
            mPresenter.unSubscribe();
            progressUploadDialog.dismiss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tMediaData.setPhotoCallbacks(this);
        // On each pick or unpick the adapter passes the new selected count, and the upload bar is
        // shown or hidden from it.
        photoSelectAdapter.setOnItemSelectClickListener((view, info, innerPostion, selected, badgePostion) -> {
            this.selected = selected;
            updateUi();
        });
        mTv_upload.setOnClickListener(view -> {
            LogUtils.i("当前想要上传的图片" + GsonUtil.gsonString(getUploadFile()));
            //选择发送图片操作
            if (PhotoAlbumActivity.actionType == Constants.ActionType.UploadFile && getUploadFile().size() > 0) {
                progressUploadDialog.setProgress(0);
                progressUploadDialog.show();
                LogUtils.i("上传成功失败" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
                // The device serial comes from the application's current device and the user id
                // from stored user info, both read at the moment of the tap.
                mPresenter.uploadPhotoFile(CustomApplication.getInstance().getCurrentDevice().getSn(), PreferenceUtil.getInstance().getUserInfo().getId(), getUploadFile());
            } else if (PhotoAlbumActivity.actionType == Constants.ActionType.SelectAvatar) {
                //选择头像操作
                Intent intent = new Intent();
                intent.putExtra("path", getUploadFile().get(0).getFile().getPath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTv_x.setOnClickListener(view -> {
            // The picks go to the preview screen with the same serial and user id so it can upload
            // by itself. Request code 2012 is checked in onActivityResult.
            Intent intent = new Intent(PhotoSelectActivity.this, PhotoPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectFile", getUploadFile());
            bundle.putString("sn", CustomApplication.getInstance().getCurrentDevice().getSn());
            bundle.putString("userId", PreferenceUtil.getInstance().getUserInfo().getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 2012);
        });
        mIv_return.setOnClickListener(view -> finish());
        // Shown when the adapter reports that a pick would pass the limit.
        photoSelectAdapter.setOnMaxSelectedListener(limit -> {
            normalDialog.setMessage(getString(R.string.text_max_select_num));
            normalDialog.show();
        });
        ivClearImgSelect.setOnClickListener(view -> {
            setResult(RESULT_FIRST_USER);
            finish();
        });
        // A null album loads every photo; otherwise only the album with that bucket name is
        // loaded. permissionGranted makes the same choice.
        if (photoAlbumInfo == null) {
            tMediaData.load();
        } else {
            tMediaData.loadAlbum(photoAlbumInfo.getBucketName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    private void updateUi() {
        if (selected > 0) {
            mCl_upload.setVisibility(View.VISIBLE);
        } else {
            mCl_upload.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh list on every call from the adapter's current picks, pairing each photo's
     * file and name with its thumbnail file and name. With nothing picked it returns an empty
     * list.
     */
    private ArrayList<UploadPhotoFile> getUploadFile() {
        ArrayList<UploadPhotoFile> fileList = new ArrayList<>();
        LogUtils.i("选中的图片" + GsonUtil.gsonString(photoSelectAdapter.getSelectedPhotoInfoList()));
        for (PhotoInfo photoInfo : photoSelectAdapter.getSelectedPhotoInfoList()) {
            File file = new File(photoInfo.getData());
            File thumbFile = new File(photoInfo.getThumbnailsData());
            fileList.add(new UploadPhotoFile(file.getName(), file, thumbFile.getName(), thumbFile));
        }
        return fileList;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onPhotoAlbumResult(List<PhotoAlbumInfo> photoAlbumInfoList) {

    }

    @Override
    public void onPhotoResult(List<PhotoInfo> photoInfoList) {
        // The adapter gets the new list through setListData; the field is only reassigned here.
        this.photoInfoList = photoInfoList;
        LogUtils.i("当前选择数" + photoSelectAdapter.getSelectedPhotoInfoList().size());
        photoSelectAdapter.setListData(photoInfoList);
        mPb_progress.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStarted() {
        mPb_progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(Throwable t) {
        // On a load error the spinner hides and the error text shows, while the grid stays as
        // hidden as onStarted left it.
        mPb_progress.setVisibility(View.INVISIBLE);
        mTv_error.setVisibility(View.VISIBLE);
    }

    @Override
    protected void permissionGranted() {
        if (photoAlbumInfo == null) {
            tMediaData.load();
        } else {
            tMediaData.loadAlbum(photoAlbumInfo.getBucketName());
        }
    }

    @Override
    protected void hideViews() {
        mPb_progress.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void uploadFileSuccess() {
        progressUploadDialog.dismiss();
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
    public void uploadFileProgress(int progress) {
        // Progress is ignored once the screen is finishing, and values of 100 or more are dropped.
        // The finished state comes through uploadFileSuccess, which closes the dialog.
        if (!(this.isFinishing() || progress >= 100)) {
            progressUploadDialog.setProgress(progress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the preview screen's result on: RESULT_OK after it uploaded and RESULT_FIRST_USER
        // after its clear button, and both close this screen too. Any other result, such as from
        // the back button, leaves the user here.
        if (requestCode == 2012) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        }
    }
}
