/*
 * Shows the signed-in user's photo frame devices on the home screen and sends each device action
 * to another screen or to the presenter. The base class hooks init, initView, initData and
 * initListener bind the views, build the dialogs and the list, send the first user query and
 * attach the handlers. MainPresenter reports query, delete and version-check results through the
 * MainContract.View callbacks below. Each query result switches the screen between the device list
 * and the empty placeholder. The chosen device is kept both in currentDevice and in
 * CustomApplication, so the screens this one opens can read it.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.zenlero.digital.common.photoframe.bean.BottomSelectionItemInfo;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.manager.AppReviewManager;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.BaseAppManager;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.CollectionUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.DeviceAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.DeviceInfoSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.bean.UpdateInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityMainBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.UpdateVersionInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.MainPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.MainContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.CheckPackageUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.FileUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.MyAppUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.QiuYuConstants;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.SeparatorUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.BottomSelectionDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalInputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMVPActivity<MainPresenter, ActivityMainBinding> implements MainContract.View, View.OnClickListener {


    /**
     * View references copied out of the binding in init; they stay null until init assigns them.
     */
    ImageView mIv_logo;
    ImageView mIv_user;
    ConstraintLayout mCl_no_content;
    ImageView mIv_home_def;
    TextView mTv_no_bound;
    TextView mTv_add_hint;
    ImageView mIv_down;
    RecyclerView recyclerView;
    SwipeRefreshLayout mSrl_Refresh;
    ConstraintLayout clParent;

    /**
     * Starts as the empty list given to the adapter's constructor; queryUserInfoSuccess replaces
     * this reference with the server's list and passes that list to the adapter through
     * setListData.
     */
    private List<DeviceInfo> deviceList;
    private DeviceAdapter deviceAdapter;
    private BottomSelectionDialog bottomSelectionDialog;
    private NormalInputDialog normalInputDialog;
    private NormalDialog normalDialog;
    private TextView perName;
    private UserInfo userInfo;
    /**
     * Persistent store for the device list, written after every successful query and after every
     * rename.
     */
    private DeviceInfoSp sp;
    /**
     * Device whose row or menu was last tapped; the region, traffic, rename and delete actions all
     * act on it.
     */
    private DeviceInfo currentDevice;
    /**
     * Read once in initData and used by pull-to-refresh, by event code 1 and by the query that
     * follows a delete; onResume queries with userInfo.getId() instead.
     */
    private String userId;
    /**
     * Changes only when the user has an icon, so with an empty icon the previous path is loaded
     * again.
     */
    private String pathAvatar;
    private UpdateInfo updateInfo;
    /**
     * Kept as a field so onDestroy can dismiss a popup that is still showing.
     */
    private PopupWindow popupWindow;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIv_logo = getBinding().ivLogo;
        mIv_user = getBinding().ivUser;
        mCl_no_content =  getBinding().clNoContent;
        mIv_home_def =  getBinding().ivHomeDef;
        mTv_no_bound = getBinding().tvNoBound;
        mTv_add_hint = getBinding().tvAddHint;
        mIv_down = getBinding().ivDown;
        recyclerView = getBinding().recycleDevices;
        mSrl_Refresh = getBinding().srlRefresh;
        clParent = getBinding().clParent;
        getBinding().clHomeAdd.setOnClickListener(this);
        mIv_user.setOnClickListener(this);


        // The adapter is built here over the empty list, before initView attaches it to the
        // RecyclerView.
        deviceList = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(this, deviceList);
        userInfo = PreferenceUtil.getInstance().getUserInfo();
        CustomApplication.getInstance().setUserInfo(userInfo);
        // The push registration ID is sent together with the stored user so the presenter can link
        // the two.
        String registrationID = JPushInterface.getRegistrationID(this);
        mPresenter.updateJPushId(userInfo, registrationID);
        sp = DeviceInfoSp.getInstance(this);

        setAvatar(userInfo);

    }

    /**
     * Derives the image path from the user's icon through SeparatorUtils and loads it as a circle,
     * with bg_user_def as both fallback drawables.
     */
    private void setAvatar(UserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.getIcon())) {
            pathAvatar = SeparatorUtils.splitAvatarURL(userInfo.getIcon());
        }
        GlideUtils.loadCircleImage(this, pathAvatar, R.mipmap.bg_user_def, R.mipmap.bg_user_def, mIv_user);
    }

    @Override
    protected void initView() {
        bottomSelectionDialog = new BottomSelectionDialog(this);
        normalInputDialog = new NormalInputDialog(this);
        normalInputDialog.setInputHint(getString(R.string.text_input_device_name_hint));
        //设置可以滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(deviceAdapter);
        normalDialog = new NormalDialog(this);
        // The update check runs only when CheckPackageUtil.isQiyuneutral returns false; otherwise
        // no version popup can appear.
        if (!CheckPackageUtil.isQiyuneutral(this)) {
            //检测最新版本
            mPresenter.checkNewVersion();
        }
    }

    @Override
    protected void initData() {
        // Taken from the stored user rather than the field, which onResume may later replace.
        userId = PreferenceUtil.getInstance().getUserInfo().getId();
        mPresenter.queryUserInfo(userId);
        AppReviewManager.requestAppReview(this);
    }


    @Override
    protected void initListener() {
        // The spinner started by this gesture is stopped in both queryUserInfoSuccess and
        // queryUserInfoFailure.
        mSrl_Refresh.setOnRefreshListener(() ->
                mPresenter.queryUserInfo(userId));
        deviceAdapter.setOnItemClickListener(new DeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DeviceInfo device) {
                // The device is made current before the region check, so the LocalActivity opened
                // from the prompt can see which device to configure.
                CustomApplication.getInstance().setCurrentDevice(device);
                // Region data is keyed by serial number. With no entry, a one-button dialog sends
                // the user to LocalActivity instead of opening the details screen.
                if (LocaleDataSp.getInstance(CustomApplication.getInstance()).getLocaleData().get(CustomApplication.getInstance().getCurrentDevice().getSn()) == null) {
                    normalDialog.setBtnCount(NormalDialog.BtnCount.One);
                    normalDialog.setMessage(getString(R.string.text_please_select_local));
                    normalDialog.setOnConfirmClickListener(() -> readyGo(LocalActivity.class));
                    normalDialog.show();
                    return;
                }

                currentDevice = device;

                CustomApplication.getInstance().setCurrentDevice(currentDevice);
                readyGo(PhotoFrameDetailsActivity.class);
            }

            @Override
            public void onItemMoreClick(DeviceInfo device) {
                currentDevice = device;
                //打开dialog
                CustomApplication.getInstance().setCurrentDevice(currentDevice);
                bottomSelectionDialog.setTitle(deviceAdapter.getDeviceName(device));
                // The options are rebuilt for each device, so the region label shows that device's
                // own locale or "None".
                bottomSelectionDialog.setListData(getSelectionItem(device.getSn()));
                bottomSelectionDialog.show();
            }
        });


        bottomSelectionDialog.setOnClickChangeListener(new BottomSelectionDialog.OnClickChangeListener() {
            @Override
            public void onClick(BottomSelectionItemInfo result, int index) {
                // The index follows the order of the list built in getSelectionItem: 0 region, 1
                // traffic exchange, 2 rename, 3 delete.
                switch (index) {
                    case 0:
                        //区域选择
                        readyGo(LocalActivity.class);
                        break;

                    case 1://流量置换
                        Bundle bundle = new Bundle();
                        // A null or empty device id is replaced with the user's id before the
                        // device is serialized into the bundle, so TrafficExchangeActivity always
                        // receives some id.
                        if (currentDevice.getId() == null || currentDevice.getId().length() == 0) {
                            currentDevice.setId(userInfo.getId());
                        }
                        bundle.putString("deviceName", deviceAdapter.getDeviceName(currentDevice));
                        bundle.putSerializable("currentDevice", currentDevice);
                        readyGo(TrafficExchangeActivity.class, bundle);
                        break;
                    case 2:
                        //修改名称
                        normalInputDialog.show();
                        break;
                    case 3:
                        LogUtils.i("点击了删除相框" + index);
                        showDeleteDialog(normalDialog);
                        break;
                }
            }
        });

        normalInputDialog.setOnInputClickListener(new NormalInputDialog.OnInputClickListener() {
            @Override
            public void onConfirmClick(String inputContent) {
                // An empty name is rejected with the hint as a toast, and the dialog stays open
                // for another try.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.showShortToast(getString(R.string.text_input_device_name_hint));
                    return;
                }
                // The name is stored in preferences under the serial number. The list is then
                // redrawn and the current device list is saved to sp again.
                PreferenceUtil.getInstance().saveDeviceName(currentDevice.getSn(), inputContent);
                normalInputDialog.dismiss();
                deviceAdapter.notifyDataSetChanged();
                sp.setDeviceInfo(deviceList);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * The loading indicator shown here is dismissed by deleteDeviceSuccess or deleteDeviceFailure.
     */
    NormalDialog.OnConfirmClickListener deleteOnConfirmClickListener = () -> {
        //点击删除设备
        showLoading();
        mPresenter.deleteDevice(userInfo.getId(), currentDevice.getSn());
    };

    /**
     * The same NormalDialog also serves the region prompt, so message, button count and listener
     * are all set again each time to overwrite that use.
     */
    private void showDeleteDialog(NormalDialog normalDialog) {
        normalDialog.setMessage(getString(R.string.text_is_delete_frame, deviceAdapter.getDeviceName(currentDevice)));
        normalDialog.setBtnCount(NormalDialog.BtnCount.Tow);
        normalDialog.show();
        normalDialog.setOnConfirmClickListener(deleteOnConfirmClickListener);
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
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isStatusTransparent() {
        return false;
    }

    /**
     * Reloads the stored user on every return to this screen and queries again, so avatar and
     * device changes saved elsewhere appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userInfo = PreferenceUtil.getInstance().getUserInfo();
        mPresenter.queryUserInfo(userInfo.getId());
        setAvatar(userInfo);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only event code 1 triggers a refresh; every other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 1:
                mPresenter.queryUserInfo(userId);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_home_add) {
            readyGo(AddFrameActivity.class);
        } else if (id == R.id.iv_user) {
            readyGo(UserInfoActivity.class);
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void queryUserInfoFailure(Throwable ex) {
        ToastUtils.showLongToast(R.string.text_fetch_device_failed);
        mSrl_Refresh.setRefreshing(false);
        unBindDevice();
    }

    @Override
    public void queryUserInfoSuccess(UserInfo data) {
        mSrl_Refresh.setRefreshing(false);
        userInfo = data;
        deviceList = data.getDevices();
        sp.setDeviceInfo(deviceList);
        if (CollectionUtils.isEmpty(deviceList)) {
            unBindDevice();
        } else {
            LogUtils.i("更新数据");
            // The first device becomes current only when none is set yet, so an earlier choice
            // survives refreshes.
            if (CustomApplication.getInstance().getCurrentDevice() == null) {
                CustomApplication.getInstance().setCurrentDevice(deviceList.get(0));
            }
            deviceAdapter.setListData(deviceList);
            hasBindDevice();
        }
    }

    @Override
    public void deleteDeviceFailure(Throwable ex) {
        // The activity may be closing by the time the delete request returns, so the UI is left
        // alone in that case.
        if (isFinishing()) return;
        dismissLoading();
        ToastUtils.showLongToast(R.string.text_delete_frame_failure);
    }

    @Override
    public void deleteDeviceSuccess(Result<Integer> result) {
        if (isFinishing()) return;
        dismissLoading();
        ToastUtils.showLongToast(R.string.text_delete_frame_succeed);
        // The list is queried again so the deleted frame disappears.
        mPresenter.queryUserInfo(userId);
    }

    @Override
    public void checkNewVersionSuccess(List<UpdateVersionInfo.DataBean> result, int newestVersionCode, String newestVersionName) {
        // Compares the server's newest version code with the installed one. For example, 12
        // against installed 11 shows the popup, while 11 against 11 shows nothing.
        if (newestVersionCode > AppUtils.getAppVersionCode()) {
            //有新版本
            View itemView = getLayoutInflater().inflate(R.layout.update_version_popuwindow, null, false);
            // The popup is two thirds of the screen width; a 1080 px wide screen gives 720 px.
            popupWindow = new PopupWindow(itemView, (int) (getResources().getDisplayMetrics().widthPixels / 1.5), ViewGroup.LayoutParams.WRAP_CONTENT);
            AppCompatTextView tvNewHint = itemView.findViewById(R.id.tv_newHint);
            AppCompatTextView tvIgnore = itemView.findViewById(R.id.tv_ignore);
            AppCompatTextView tvUpdate = itemView.findViewById(R.id.tv_update);
            //设置文字内容
            tvNewHint.setText(getString(R.string.have_new_version_can_update, newestVersionName));
            //取消事件
            tvIgnore.setOnClickListener(view -> popupWindow.dismiss());
            //更新事件
            tvUpdate.setOnClickListener(view -> {
                //跳转网页更新
                if (MyAppUtils.isGooglePlayInstalled(this)) {
                    //如果有谷歌，就跳转谷歌
                    MyAppUtils.transferToGooglePlay(this);
                } else {
                    //如果没有谷歌就打开下载链接
                    Uri uri = Uri.parse("http://qr1.weigongju.org/79818257588");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                popupWindow.dismiss();
            });
            //展示
            popupWindow.showAtLocation(clParent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void checkNewVersionFail() {

    }

    //有设备
    private void hasBindDevice() {
        // The list is shown again and the placeholder removed whenever at least one device is
        // bound.
        recyclerView.setVisibility(View.VISIBLE);
        mCl_no_content.setVisibility(View.GONE);
    }

    //无设备
    private void unBindDevice() {
        // INVISIBLE rather than GONE keeps the list's layout space while the placeholder shows.
        mCl_no_content.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }


    //设置弹窗数据
    private List<BottomSelectionItemInfo> getSelectionItem(String deviceSN) {
        // The region label reads, for example, "<region text>(None)" without locale data and
        // "<region text>(France)" when the stored locale's display country is France.
        List<BottomSelectionItemInfo> list = new ArrayList<>();
        String region;
        if (LocaleDataSp.getInstance(CustomApplication.getInstance()).getLocaleData().get(deviceSN) == null) {
            region = getString(R.string.text_region_selection) +
                    "(" + "None" +
                    ")";
        } else {
            region = getString(R.string.text_region_selection) +
                    "(" + LocaleDataSp.getInstance(CustomApplication.getInstance()).getLocaleData().get(deviceSN).getDisplayCountry() +
                    ")";
        }
        list.add(new BottomSelectionItemInfo(region, ContextCompat.getColor(this, R.color.colorActionBlueA)));
        list.add(new BottomSelectionItemInfo(getString(R.string.text_traffic_exchange), ContextCompat.getColor(this, R.color.colorActionBlueA)));
        list.add(new BottomSelectionItemInfo(getString(R.string.text_update_name), ContextCompat.getColor(this, R.color.colorActionBlueA)));
        // Only the delete option is drawn in red; the other three use the blue action color.
        list.add(new BottomSelectionItemInfo(getString(R.string.text_delete_frame), ContextCompat.getColor(this, R.color.colorActionRedA)));
        return list;
    }


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. A press at t shows the toast, a press at t+1500
            // clears the app, and a press at t+2500 shows the toast again and restarts the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, getString(R.string.again_exit_program), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                // Exit is handed to BaseAppManager.clear instead of the default back handling.
                BaseAppManager.getInstance().clear();
            }
            // Returning true consumes the back key, so the default back behavior never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still attached when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (popupWindow != null) popupWindow.dismiss();
        // Both video extraction directories are deleted when their paths are not empty, so
        // temporary files do not outlive this screen.
        if (!TextUtils.isEmpty(QiuYuConstants.getVideoExtractPutFileDirPath(this))) {
            FileUtils.getInstance().deleteFileDirection(new File(QiuYuConstants.getVideoExtractPutFileDirPath(this)));
        }
        if (!TextUtils.isEmpty(QiuYuConstants.getVideoExtractSavePath(this))) {
            FileUtils.getInstance().deleteFileDirection(new File(QiuYuConstants.getVideoExtractSavePath(this)));
        }

    }
}
