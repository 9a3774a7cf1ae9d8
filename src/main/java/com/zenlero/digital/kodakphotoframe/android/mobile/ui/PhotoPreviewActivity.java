/*
 * Shows the chosen photos as a horizontal strip under a large preview, lets the user edit the
 * shown photo, and uploads the whole list to a device. getBundleExtras fills selectFile, sn and
 * userId. init then builds the adapter, the dialogs and an UploadFilePresenter over that list, so
 * the extras must be read first; initView then shows item 0. The position field ties the strip,
 * the edit button and onActivityResult together: a strip click moves it, the edit button sends
 * that item to PhotoEditActivity, and the returned path and tag are written back into the same
 * item. Upload progress and outcome arrive through the SetUploadFile callbacks, and the caller
 * gets RESULT_OK after an upload or RESULT_FIRST_USER after the clear button.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.PhotoPreviewAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityPhotoPreviewBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.PhotoPreviewPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.PhotoPreviewContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.CheckPackageUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreviewActivity extends
        BaseMVPActivity<PhotoPreviewPresenter, ActivityPhotoPreviewBinding> implements
    PhotoPreviewContract.View, View.OnClickListener, UploadFilePresenter.SetUploadFile {

    /**
     * Photos handed in by the caller. Edits replace the file and tag of entries in place, and this
     * same list is what gets uploaded, so the upload carries the edits.
     */
    private ArrayList<UploadPhotoFile> selectFile;
    private AppCompatTextView tvTitle;
    private AppCompatImageView ivPreview;
    private AppCompatTextView tvTag;
    private PhotoPreviewAdapter photoPreviewAdapter;
    private RecyclerView rvPhotoPreview;
    public static Constants.ActionType actionType = Constants.ActionType.UploadFile;
    private UploadFilePresenter uploadFilePresenter;
    private ProgressUploadDialog progressUploadDialog;
    private NormalDialog normalDialog;
    private String sn;
    private String userId;
    private TextView tvX;
    /**
     * Count of photos, read once in init. It feeds the "n/total" title and the upload label, and
     * stays correct because entries are only replaced, never added or removed.
     */
    private int fileSize;
    @Override
    protected PhotoPreviewPresenter createPresenter() {
        return new PhotoPreviewPresenter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        //获取数据
        selectFile = (ArrayList<UploadPhotoFile>) extras.getSerializable("selectFile");
        sn = extras.getString("sn");
        userId = extras.getString("userId");
    }

    @Override
    protected ActivityPhotoPreviewBinding getViewBinding() {
        return ActivityPhotoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AppCompatImageView ivReturn = findViewById(R.id.iv_return);
        AppCompatImageView ivClearImgSelect = findViewById(R.id.iv_clearImgSelect);
        tvTag = findViewById(R.id.tv_tag);
        tvTitle = findViewById(R.id.tv_title);
        tvX = findViewById(R.id.tv_x);
        ivPreview = findViewById(R.id.iv_preview);
        rvPhotoPreview = findViewById(R.id.rv_photoPreview);
        TextView tvUpload = findViewById(R.id.tv_upload);
        ivReturn.setOnClickListener(this);
        ivClearImgSelect.setOnClickListener(this);
        tvX.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        photoPreviewAdapter = new PhotoPreviewAdapter(selectFile);
        progressUploadDialog = new ProgressUploadDialog(this);
        uploadFilePresenter = new UploadFilePresenter();
        uploadFilePresenter.setUploadFile(this);
        normalDialog = new NormalDialog(this);
        fileSize = selectFile.size();
        // When CheckPackageUtil.isQiyuneutral returns true, the upload label gets the count
        // appended: the text_upload string followed by "(3)" for three photos.
        if (CheckPackageUtil.isQiyuneutral(this)) {
            tvUpload.setText(
                getResources().getText(R.string.text_upload) + "(" + fileSize + ")");
        }
        // Cancelling the progress dialog calls unSubscribe on the presenter before closing it, the
        // same call onDestroy makes.
        progressUploadDialog.setOnCancelClickListener(() -> {
            uploadFilePresenter.unSubscribe();
            progressUploadDialog.dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        tvX.setText(R.string.text_edit);
        // The list must not be empty. Item 0 is marked selected and previewed, which matches
        // position's starting value of 0, and the title starts at "1/" plus the total.
        selectFile.get(0).setSelected(true);
        ivPreview.setImageURI(Uri.fromFile(selectFile.get(0).getFile()));
        tvTitle.setText("1/" + fileSize);
        tvTag.setVisibility(View.INVISIBLE);
        setRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.iv_clearImgSelect) {
            // RESULT_FIRST_USER tells the caller to drop the whole selection; the selecting screen
            // passes this code on to its own caller.
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (id == R.id.tv_x) {
            Intent intent = new Intent(this, PhotoEditActivity.class);
            // Sends the item at position, the one in the large preview. 2013 is the request code
            // onActivityResult checks when the edit comes back.
            intent.putExtra("selectFile", this.selectFile.get(position));
            startActivityForResult(intent, 2013);
        } else if (id == R.id.tv_upload) {
            // Progress is reset to 0 before showing, so a dialog reused from an earlier attempt
            // doesn't start at its old value.
            progressUploadDialog.setProgress(0);
            progressUploadDialog.show();
            uploadFilePresenter.uploadPhotoFile(sn, userId, selectFile);
        }
    }

    /**
     * Index of the photo in the large preview. The strip click handler sets it, and the edit
     * button and onActivityResult read it.
     */
    private int position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 2013 edit that carries data is applied; cancelling the editor leaves
        // the item as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2013) {
                if (data != null) {
                    //获取图片的path
                    String imgPath = data.getStringExtra("imgPath");
                    //获取图片的tag
                    String tag = data.getStringExtra("tag");
                    File file = new File(imgPath);
                    ivPreview.setImageURI(Uri.fromFile(file));
                    // An empty or missing tag hides the label. The text is still set, so the label
                    // holds the current tag either way.
                    if (TextUtils.isEmpty(tag)) {
                        tvTag.setVisibility(View.INVISIBLE);
                    } else {
                        tvTag.setVisibility(View.VISIBLE);
                    }
                    tvTag.setText(tag);
                    // The edited path and tag overwrite the current item, so its strip cell is
                    // redrawn and the upload will send the edited file.
                    UploadPhotoFile currentFile = selectFile.get(position);
                    currentFile.setTag(tag);
                    currentFile.setFile(file);
                    selectFile.set(position, currentFile);
                    photoPreviewAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
            RecyclerView.HORIZONTAL, false);
        rvPhotoPreview.setLayoutManager(linearLayoutManager);
        rvPhotoPreview.setAdapter(photoPreviewAdapter);
        // With no item animator, RecyclerView skips its default change animation on each
        // notifyItemChanged when the selection moves.
        rvPhotoPreview.setItemAnimator(null);
        // The lambda's position is the clicked index, while this.position still holds the old one.
        // The old item is deselected before the new one is selected, and both cells are redrawn.
        // Clicking item 2 while item 0 is shown sets the title to "3/" plus the total. Clicking
        // the shown item again deselects and then reselects it, so it stays selected.
        photoPreviewAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            UploadPhotoFile uploadPhotoFile = selectFile.get(position);
            String tag = uploadPhotoFile.getTag();
            ivPreview.setImageURI(Uri.fromFile(uploadPhotoFile.getFile()));
            if (TextUtils.isEmpty(tag)) {
                tvTag.setVisibility(View.INVISIBLE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
            }
            tvTag.setText(tag);
            tvTitle.setText(String.valueOf((position + 1)) + "/" + fileSize);
            selectFile.get(this.position).setSelected(false);
            selectFile.get(position).setSelected(true);
            photoPreviewAdapter.notifyItemChanged(this.position);
            photoPreviewAdapter.notifyItemChanged(position);
            this.position = position;
        });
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
    public void uploadSuccess() {
        progressUploadDialog.dismiss();
        // RESULT_OK tells the selecting screen the upload is done, so it closes as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFail(String msg) {
        progressUploadDialog.dismiss();
        normalDialog.setMessage(msg);
        normalDialog.show();
    }

    @Override
    public void uploading(int progress) {
        // Values up to 100 reach the dialog; larger ones are dropped.
        if (progress <= 100) {
            progressUploadDialog.setProgress(progress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An upload still running when the screen goes ends here, as on the dialog's cancel.
        uploadFilePresenter.unSubscribe();
    }
}
