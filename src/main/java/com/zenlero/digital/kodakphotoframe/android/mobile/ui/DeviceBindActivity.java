/*
 * Lets a signed-in user bind a photo frame by typing its device code. bindDeviceAction sends the
 * trimmed code and the stored user's id to DeviceBindPresenter, which answers through
 * bindDeviceSuccess or bindDeviceFailure. On success the returned device serial is kept in sn, and
 * titleInputDialog asks for a name that is saved against that serial. Confirming that dialog then
 * opens MainActivity. On failure a NormalDialog shows a message instead.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityDeviceBindBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.DeviceBindPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.DeviceBindContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.TitleInputDialog;

public class DeviceBindActivity extends BaseMVPActivity<DeviceBindPresenter, ActivityDeviceBindBinding> implements DeviceBindContract.View, View.OnClickListener {

    /**
     * Views copied out of the binding in init so the click handler and bindDeviceAction can use
     * them directly.
     */
    ConstraintLayout mCl_tool;
    ImageView mIv_return;
    EditText mEt_device_code;
    Button mBtn_bind_device;

    /**
     * Read once in init; bindDeviceAction calls getId() on it, so a user must be stored before the
     * bind button is pressed.
     */
    private UserInfo userInfo;

    private String randomCode;
    private TitleInputDialog titleInputDialog;
    /**
     * Set by the presenter callbacks and read by the name dialog's confirm handler to decide
     * whether to move on to MainActivity.
     */
    private boolean isSuccess = false;
    private NormalDialog normalDialog;
    /**
     * Serial of the device from the last successful bind, used as the key when the entered name is
     * saved.
     */
    private String sn;

    @Override
    protected ActivityDeviceBindBinding getViewBinding() {
        return ActivityDeviceBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userInfo = PreferenceUtil.getInstance().getUserInfo();
        mCl_tool = getBinding().clTool;
        mIv_return = getBinding().ivReturn;
        mEt_device_code = getBinding().etDeviceCode;
        mBtn_bind_device = getBinding().btnBindDevice;
        mIv_return.setOnClickListener(this);
        mBtn_bind_device.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Both dialogs are built once and reused for every bind attempt; initListener attaches its
        // listener to titleInputDialog, so that dialog must exist before initListener runs.
        normalDialog = new NormalDialog(this);
        titleInputDialog = new TitleInputDialog(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleInputDialog.setOnInputClickListener(new TitleInputDialog.OnInputClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick(String value) {

                // A blank name saves nothing, but the dialog is still dismissed and navigation
                // still happens.
                if (!TextUtils.isEmpty(value)) {
                    PreferenceUtil.getInstance().saveDeviceName(sn, value);
                }

                titleInputDialog.dismiss();

                if (isSuccess)
                    readyGo(MainActivity.class);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.btn_bind_device) {
            bindDeviceAction();
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 绑定设备
     */
    private void bindDeviceAction() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", so a toast is
        // shown and no request is sent.
        randomCode = mEt_device_code.getText().toString().trim();
        if (TextUtils.isEmpty(randomCode)) {
            ToastUtils.showShortToast(R.string.text_device_code_empty);
            return;
        }

        // The loading indicator is cleared by dismissLoading in whichever presenter callback
        // fires.
        showLoading();
        mPresenter.bindDeviceCode(userInfo.getId(), randomCode);

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected DeviceBindPresenter createPresenter() {
        return new DeviceBindPresenter();
    }

    @Override
    public void bindDeviceSuccess(BindPair bindPair, String msg) {

        dismissLoading();

        isSuccess = true;
        // sn must be set before the dialog is shown, because onConfirmClick saves the name under
        // it.
        sn = bindPair.getDevice_sn();
        titleInputDialog.setTitle(getString(R.string.text_bind_device_success));
        titleInputDialog.setInputHint(getString(R.string.text_input_device_name_hint));
        titleInputDialog.show();
    }

    @Override
    public void bindDeviceFailure(String msg) {
        dismissLoading();
        // Reset so that a name dialog confirmed after a failed attempt does not navigate away.
        isSuccess = false;
        normalDialog.setMessage(getString(R.string.text_bind_device_failure));
        normalDialog.show();
    }
}
