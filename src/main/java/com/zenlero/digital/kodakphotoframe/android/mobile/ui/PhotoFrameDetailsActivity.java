/*
 * Lists the items sent to the current frame device and lets the user refresh the list, upload new
 * media or select entries to delete. initData and pull-to-refresh ask the presenter for the
 * history by device serial. The presenter answers through the contract callbacks, which post a
 * message code to MyHandler, and the handler switches the empty view, dismisses loading and shows
 * toasts. Edit mode has no field of its own: it is the selected flag of the edit/cancel text,
 * which updateUI reads to set the adapter mode and swap the upload, delete and return controls. An
 * upload choice stores its media type in actionType before the permission check, and the
 * permission callbacks read it to pick a screen or a message.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlero.digital.common.photoframe.bean.BottomSelectionItemInfo;
import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.CollectionUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.SendHistoryAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityPhotoFrameDetailsBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.manager.MediaActionType;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.PhotoFrameDetailsPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.PhotoFrameDetailsContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.BottomSelectionDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.REQUEST_CODE;

public class PhotoFrameDetailsActivity extends BaseMVPActivity<PhotoFrameDetailsPresenter, ActivityPhotoFrameDetailsBinding> implements PhotoFrameDetailsContract.View, View.OnClickListener {

    /**
     * These views are taken from the view binding in init and are used in every later step.
     */
    ImageView mIv_return;
    TextView mTv_title;
    TextView mTv_delete;
    TextView mTv_edit_or_cancel;
    Button mBtn_upload;
    ConstraintLayout mCl_no_content;
    RecyclerView mRecycle_cloud;
    SwipeRefreshLayout mSrl_Refresh;

    /**
     * Created in init, so it is bound to that thread's Looper. The presenter callbacks post codes
     * here, and the view changes then run on that thread.
     */
    private static class MyHandler extends Handler {
        /**
         * Held weakly so that queued messages do not keep a finished activity in memory.
         */
        private WeakReference<PhotoFrameDetailsActivity> mActivity;

        public MyHandler(PhotoFrameDetailsActivity activity) {
            mActivity = new WeakReference<PhotoFrameDetailsActivity>(activity);
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CLOUD_NULL:
                    mActivity.get().showIsEmpty(true);
                    mActivity.get().dismissLoading();
                    break;
                case GET_CLOUD_FILE_SUCCESS:
                    mActivity.get().showIsEmpty(false);
                    mActivity.get().dismissLoading();
                    break;
                // On a load failure the list stays visible rather than the empty view, so rows
                // that were already loaded remain on screen.
                case GET_CLOUD_FILE_FAILURE:
                    mActivity.get().showIsEmpty(false);
                    mActivity.get().dismissLoading();
                    ToastUtils.showShortToast(R.string.text_network_error);
                    break;
                case DELETE_CLOUD_FILE_FAILURE:
                    mActivity.get().dismissLoading();
                    ToastUtils.showLongToast(R.string.text_delete_failed);
                    break;
                case DELETE_CLOUD_FILE_SUCCESS:
                    //删除成功后退出编辑模式
                    mActivity.get().dismissLoading();
                    ToastUtils.showLongToast(R.string.text_deleted);
                    mActivity.get().sendHistoryAdapter.setAllSelected(false);
                    mActivity.get().mTv_edit_or_cancel.setSelected(false);
                    // Decides emptiness from the activity's list field, which is reassigned only
                    // by getSendHistorySuccess.
                    if (mActivity.get().sendHistoryInfoList.size() == 0) mActivity.get().showIsEmpty(true);
                    mActivity.get().updateUI();
                    break;
            }
        }
    }

    /**
     * 文件列表Adapter
     **/
    private SendHistoryAdapter sendHistoryAdapter;
    /**
     * Starts as the empty list handed to the adapter in init. Each successful load replaces it
     * with the presenter's list.
     */
    private List<SendHistoryInfo> sendHistoryInfoList;
    private MyHandler myHandler;
    /**
     * Set by the upload dialog before a permission check. permissionGranted,
     * onPermissionExplanation and onPermissionForce all switch on it.
     */
    private MediaActionType actionType;
    private BottomSelectionDialog bottomSelectionDialog, bottomSelectionDialogSort;//排序
    /**
     * Message codes that the presenter callbacks post to MyHandler. They only need to be distinct
     * from one another.
     */
    private static final int GET_CLOUD_NULL = 1000;
    private static final int GET_CLOUD_FILE_SUCCESS = 1001;
    private static final int GET_CLOUD_FILE_FAILURE = 1002;
    private static final int DELETE_CLOUD_FILE_FAILURE = 1003;
    private static final int DELETE_CLOUD_FILE_SUCCESS = 1004;

    /**
     * Shown with the upload-completed message when a picker screen returns OK.
     */
    private NormalDialog normalDialog;

    @Override
    protected ActivityPhotoFrameDetailsBinding getViewBinding() {
        return ActivityPhotoFrameDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIv_return = getBinding().ivReturn;
        mTv_title = getBinding().tvTitle;
        mTv_delete = getBinding().tvDelete;
        mTv_edit_or_cancel = getBinding().tvEditOrCancel;
        mBtn_upload = getBinding().btnUpload;
        mCl_no_content = getBinding().clNoContent;
        mRecycle_cloud = getBinding().recycleCloud;
        mSrl_Refresh = getBinding().srlRefresh;
        mIv_return.setOnClickListener(this);
        mBtn_upload.setOnClickListener(this);
        mTv_edit_or_cancel.setOnClickListener(this);
        mTv_delete.setOnClickListener(this);
        // Must exist before initData starts a request, because every presenter callback posts to
        // it.
        myHandler = new MyHandler(this);
        sendHistoryInfoList = new ArrayList<>();
        sendHistoryAdapter = new SendHistoryAdapter(this, sendHistoryInfoList);
    }

    @Override
    protected void initView() {

        bottomSelectionDialog = new BottomSelectionDialog(this);
        bottomSelectionDialog.setListData(getSelectionItem());

        bottomSelectionDialogSort = new BottomSelectionDialog(this);
        bottomSelectionDialogSort.setListData(getSortItem());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycle_cloud.setLayoutManager(layoutManager);
        mRecycle_cloud.setAdapter(sendHistoryAdapter);
        normalDialog = new NormalDialog(this);
        // 设置相框名称
        mTv_title.setText(getDeviceName(CustomApplication.getInstance().getCurrentDevice()));
        // A view's selected flag starts false, so the screen opens in upload mode: upload and
        // return are shown and delete is hidden.
        updateUI();
    }

    @Override
    protected void permissionGranted() {
        // Every picker is started with the same REQUEST_CODE, so onActivityResult shows the same
        // completion dialog for any media type.
        switch (actionType) {
            case Camera:
                CameraActivity.launcher(this, REQUEST_CODE, Constants.ActionType.UploadFile);
                break;
            case Album:
                PhotoAlbumActivity.launcher(this, REQUEST_CODE, Constants.ActionType.UploadFile);
                break;
            case Video:
                readyGoForResult(VideoSelectActivity.class, REQUEST_CODE);
                break;
            case Music:
                readyGoForResult(AudioSelectActivity.class, REQUEST_CODE);
                break;
        }
    }

    /**
     * A name saved in preferences under the device serial wins. If there is none, the device's own
     * name is used, and if that is empty or there is no device, the default frame name is used.
     * For example, a device with no saved name but the name "Kitchen" gives "Kitchen".
     */
    public String getDeviceName(DeviceInfo currentDevice) {
        if (currentDevice != null) {
            if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getDeviceName(currentDevice.getSn())))
                return PreferenceUtil.getInstance().getDeviceName(currentDevice.getSn());
            else if (!TextUtils.isEmpty(currentDevice.getName())) {
                return currentDevice.getName();
            }
        }
        return getString(R.string.text_frame_name);
    }

    @Override
    protected void initData() {
        DeviceInfo currentDevice = CustomApplication.getInstance().getCurrentDevice();
        if (currentDevice != null) {
            // Loading is shown only when a request is really sent. MyHandler dismisses it on both
            // the empty and the filled result.
            showLoading();
            mPresenter.getSendHistory(currentDevice.getSn());
        } else {
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initListener() {
        mSrl_Refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CustomApplication.getInstance().getCurrentDevice() != null) {
                    mPresenter.getSendHistory(CustomApplication.getInstance().getCurrentDevice().getSn());
                } else {
                    // With no current device no request is sent and no callback will stop the
                    // spinner, so it is stopped here.
                    mSrl_Refresh.setRefreshing(false);
                }
            }
        });

        bottomSelectionDialog.setOnClickChangeListener(new BottomSelectionDialog.OnClickChangeListener() {
            @Override
            public void onClick(BottomSelectionItemInfo result, int position) {
                // Positions follow the order of getSelectionItem: 0 camera, 1 photo, 2 video, 3
                // music. Camera and music use their own permission checks.
                switch (position) {
                    case 0:
                        actionType = MediaActionType.Camera;
                        checkCamera();
                        break;
                    case 1:
                        actionType = MediaActionType.Album;
                        checkPermission();
                        break;
                    case 2://视频
                        actionType = MediaActionType.Video;
                        checkPermission();
                        break;
                    case 3://音乐
                        actionType = MediaActionType.Music;
                        checkAudioPermission();
                        break;
                }
            }
        });

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // Paired with toggleOverridePendingTransition returning false, so no transition mode is
        // needed.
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
    protected boolean isBindEventBusHere() {
        // No event bus is bound, so onEventComing has nothing to handle.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected PhotoFrameDetailsPresenter createPresenter() {
        return new PhotoFrameDetailsPresenter();
    }

    @Override//切换编辑模式：切换上传按钮、删除按钮和返回键的显示隐藏
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.btn_upload) {
            //弹出上传类型
            bottomSelectionDialog.setTitle(getString(R.string.text_upload_type));
            bottomSelectionDialog.show();
        } else if (id == R.id.tv_edit_or_cancel) {
            // Flipping the selected flag is the whole edit-mode switch, and updateUI applies it.
            mTv_edit_or_cancel.setSelected(!mTv_edit_or_cancel.isSelected());
            updateUI();
        } else if (id == R.id.tv_delete) {
            // Nothing is sent when no item is selected. Otherwise loading stays up until MyHandler
            // gets the delete success or failure code.
            if (sendHistoryAdapter.getSelectedFileItemList().size() > 0) {
                showLoading();
                mPresenter.deleteSendHistory(sendHistoryAdapter.getSelectedFileItemList());
            }
        }
    }

    /**
     * The order of these items fixes the positions that the listener in initListener switches on.
     */
    private List<BottomSelectionItemInfo> getSelectionItem() {
        List<BottomSelectionItemInfo> lstData = new ArrayList<>();
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_camera), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_photo), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_video), ContextCompat.getColor(this, R.color.colorBottomSelectText)));//增加视频选择
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_music), ContextCompat.getColor(this, R.color.colorBottomSelectText)));//增加音频选择
        return lstData;
    }

    /**
     * Three sort choices, given as the list data of bottomSelectionDialogSort in initView.
     */
    private List<BottomSelectionItemInfo> getSortItem() {
        List<BottomSelectionItemInfo> lstData = new ArrayList<>();
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_sort_datetime), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_sort_filename), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        lstData.add(new BottomSelectionItemInfo(getString(R.string.text_sort_filetype), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        return lstData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker's OK result opens the dialog. A cancelled pick shows nothing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            normalDialog.setMessage(getString(R.string.text_upload_completed));
            normalDialog.show();
        }
    }

    @Override
    protected String onPermissionExplanation() {

        // Album, video and music share one explanation. A value outside the cases returns an empty
        // string.
        switch (actionType) {
            case Camera:
                return getString(R.string.permission_camera_info);

            case Album:
            case Video:
            case Music:
                return getString(R.string.text_permission_photo_video_info);
        }
        return "";
    }

    @Override
    protected String onPermissionForce() {
        // Chooses the denial message, again with one shared text for the three media types.
        switch (actionType) {
            case Camera:
                return getString(R.string.text_scan_qr_denied);
            case Album:
            case Video:
            case Music:
                return getString(R.string.text_medialibrary_denied);
        }
        return "";
    }

    @Override
    public void getCloudFileSuccess(List<CloudFileItemInfo> cloudFileItemInfoList) {
    }

    @Override
    public void getCloudFileFailure(Throwable e) {

    }

    @Override
    public void getSendHistorySuccess(List<SendHistoryInfo> sendHistoryInfoList) {
        // The field and the adapter both take the new list, so handler code that checks the field
        // sees the same rows the adapter shows.
        this.sendHistoryInfoList = sendHistoryInfoList;
        // Stops the pull-to-refresh spinner whether this came from a refresh or from the first
        // load.
        mSrl_Refresh.setRefreshing(false);
        if (!CollectionUtils.isEmpty(sendHistoryInfoList)) {
            myHandler.sendEmptyMessage(GET_CLOUD_FILE_SUCCESS);
        } else {//没有文件
            myHandler.sendEmptyMessage(GET_CLOUD_NULL);
        }
        sendHistoryAdapter.setListData(sendHistoryInfoList);
    }

    @Override
    public void getSendHistoryFailure(Throwable throwable) {
        LogUtils.i("获取数据失败");
        mSrl_Refresh.setRefreshing(false);
        // Posts the failure code, and the handler shows a network error toast.
        myHandler.sendEmptyMessage(GET_CLOUD_FILE_FAILURE);
    }

    @Override
    public void deleteSendHistoryFailure() {
        myHandler.sendEmptyMessage(DELETE_CLOUD_FILE_FAILURE);
    }

    @Override
    public void deleteSendHistorySuccess() {
        myHandler.sendEmptyMessage(DELETE_CLOUD_FILE_SUCCESS);
    }

    /**
     * The empty list is set to GONE while the placeholder is only set to INVISIBLE, so the
     * placeholder keeps its layout space when hidden.
     */
    private void showIsEmpty(boolean isEmpty) {
        if (isEmpty) {
            mRecycle_cloud.setVisibility(View.GONE);
            mCl_no_content.setVisibility(View.VISIBLE);
        } else {
            mRecycle_cloud.setVisibility(View.VISIBLE);
            mCl_no_content.setVisibility(View.INVISIBLE);
        }
    }

    //刷新UI
    private void updateUI() {
        // Setting the mode alone does not redraw the rows, so the adapter is told to rebind them
        // all.
        sendHistoryAdapter.setActionType(mTv_edit_or_cancel.isSelected() ? SendHistoryAdapter.ActionType.Edit : SendHistoryAdapter.ActionType.Default);
        sendHistoryAdapter.notifyDataSetChanged();
        if (mTv_edit_or_cancel.isSelected()) {
            //点击之后进入删除模式
            mTv_edit_or_cancel.setText(R.string.text_cancel);//文字应该为取消
            mBtn_upload.setVisibility(View.INVISIBLE);
            mTv_delete.setVisibility(View.VISIBLE);
            mIv_return.setVisibility(View.INVISIBLE);
        } else {
            //返回上传模式
            mTv_edit_or_cancel.setText(R.string.text_delete);//文字应该为删除
            mBtn_upload.setVisibility(View.VISIBLE);
            // Delete is GONE in upload mode so that it takes no space, while upload and return are
            // only made INVISIBLE in edit mode.
            mTv_delete.setVisibility(View.GONE);
            mIv_return.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
