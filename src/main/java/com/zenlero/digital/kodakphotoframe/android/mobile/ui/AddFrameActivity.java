/*
 * Screen offering two ways to add a frame. init takes the views from the generated binding and
 * registers this activity as the click listener of the QR, device-code and back views, and onClick
 * routes on the clicked view's id. The QR entry goes through the camera permission check first,
 * while the device-code entry opens DeviceBindActivity at once and back finishes the screen.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityAddFrameBinding;

/**
 * Choose how to add a frame: scan its QR code (once the camera may be used) or type its device
 * code.
 */
public class AddFrameActivity extends BaseAppCompatActivity<ActivityAddFrameBinding> implements View.OnClickListener {

    /**
     * Views taken from the binding in init; mCl_tool is stored but gets no click listener.
     */
    ConstraintLayout mCl_tool;
    ConstraintLayout mCl_qr_code;
    ConstraintLayout mCl_device_code;
    ImageView mIv_return;

    @Override
    protected ActivityAddFrameBinding getViewBinding() {
        return ActivityAddFrameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCl_tool = getBinding().clTool;
        mCl_qr_code = getBinding().clQrCode;
        mCl_device_code = getBinding().clDeviceCode;
        mIv_return = getBinding().ivReturn;
        mCl_qr_code.setOnClickListener(this);
        mCl_device_code.setOnClickListener(this);
        mIv_return.setOnClickListener(this);
    }

    /**
     * The base class hooks below are left empty: all of this screen's setup is done in init.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in init reach this method, so an unmatched id does
        // nothing.
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.cl_qr_code) {
            // The scanner opens from permissionGranted once the camera permission is held.
            checkCamera();
        } else if (id == R.id.cl_device_code) {
            readyGo(DeviceBindActivity.class);
        }
    }

    /**
     * Runs once the camera permission asked for by checkCamera is held, and opens the scanner.
     */
    @Override
    protected void permissionGranted() {
        readyGo(ScanQRCodeActivity.class);
    }

    /**
     * Text used to explain why the camera is requested.
     */
    @Override
    protected String onPermissionExplanation() {
        return getString(R.string.text_permission_scan_qr);
    }

    /**
     * Text for the case where the camera permission has been refused.
     */
    @Override
    protected String onPermissionForce() {
        return getString(R.string.text_scan_qr_denied);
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
     * This screen does not subscribe to the event bus, so onEventComing stays empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
