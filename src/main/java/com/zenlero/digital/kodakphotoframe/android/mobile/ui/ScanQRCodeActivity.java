/*
 * Scans QR codes continuously from the camera and binds the scanned serial number to the logged-in
 * user's account. barcodeCallback pauses scanning on the first result and asks the presenter to
 * bind, and the presenter answers through bindDeviceSuccess or bindDeviceFailure. On success a
 * naming dialog opens; its confirm stores the name under the serial and opens MainActivity. On
 * failure a message dialog opens, and its confirm resumes scanning. The lifecycle callbacks are
 * passed on to the CaptureManager and the barcode view, which own the camera.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityScanQrcodeBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.DeviceBindPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.DeviceBindContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.QrView;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.TitleInputDialog;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * 扫描二维码页面
 */
public class ScanQRCodeActivity extends BaseMVPActivity<DeviceBindPresenter, ActivityScanQrcodeBinding> implements DecoratedBarcodeView.TorchListener, DeviceBindContract.View, View.OnClickListener {
    /**
     * Read once in init; its id goes with every bind request.
     */
    private UserInfo userInfo;
    /**
     * 扫描二维码
     */
    private CaptureManager capture;
    ConstraintLayout mCl_tool;
    DecoratedBarcodeView mBv_barcode;
    /**
     * Taken from inside the barcode view by the viewfinder id, so the layout must make that
     * viewfinder a QrView or this assignment fails with a class cast.
     */
    QrView qrView;
    ImageView mIv_flash;
    TextView mTv_input_code;

    /**
     * Kept from init because initView builds the CaptureManager from it, so init has to run before
     * initView.
     */
    private Bundle savedInstanceState;
    private NormalDialog normalDialog;
    private TitleInputDialog titleInputDialog;
    private boolean isSuccess = false;//是否成功(用于操作之后，其他点击)
    /**
     * Holds the scanned text while a bind is pending, then the serial from the server's reply; the
     * device name is saved under this key.
     */
    private String sn;

    @Override
    protected ActivityScanQrcodeBinding getViewBinding() {
        return ActivityScanQrcodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DeviceBindPresenter createPresenter() {
        return new DeviceBindPresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        mCl_tool = getBinding().clTool;
        mBv_barcode = getBinding().bvBarcode;
        qrView = getBinding().bvBarcode.findViewById(R.id.zxing_viewfinder_view);
        mIv_flash = getBinding().ivFlash;
        mTv_input_code = getBinding().tvInputCode;
        getBinding().ivReturn.setOnClickListener(this);
        mIv_flash.setOnClickListener(this);
        mTv_input_code.setOnClickListener(this);
        userInfo = PreferenceUtil.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        //扫描二维码
        capture = new CaptureManager(this, mBv_barcode);
        // Reads scanner options from the launching intent and restores state after recreation; the
        // decodeContinuous call below then makes barcodeCallback the receiver of results.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        // The flash icon's selected state stands for the torch state, which starts off.
        mIv_flash.setSelected(false);
        mBv_barcode.decodeContinuous(barcodeCallback);
        normalDialog = new NormalDialog(this);
        titleInputDialog = new TitleInputDialog(this);
        qrView.setColorScanQr(getResources().getColor(R.color.colorScanQr));
        // All three laser colours are the same resource, which gives a single-colour line.
        qrView.setLaserLineColors(new int[]{ContextCompat.getColor(this, R.color.colorScanQrLaserLineS),
                ContextCompat.getColor(this, R.color.colorScanQrLaserLineS),
                ContextCompat.getColor(this, R.color.colorScanQrLaserLineS)});
    }

    @Override
    protected void initListener() {
        mBv_barcode.setTorchListener(this);
        normalDialog.setOnConfirmClickListener(new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // isSuccess holds the last bind outcome, so this dialog either leaves for the main
                // screen or restarts the scanner that barcodeResult paused.
                if (isSuccess) {
                    readyGo(MainActivity.class);
                } else {
                    //绑定失败，继续扫描
                    mBv_barcode.resume();
                }
            }
        });
        titleInputDialog.setOnInputClickListener(new TitleInputDialog.OnInputClickListener() {
            @Override
            public void onConfirmClick(String content) {
                //编辑成功的设备名称保存起来
                if(!TextUtils.isEmpty(content)){
                   PreferenceUtil.getInstance().saveDeviceName(sn, content);
                }

                titleInputDialog.dismiss();
                if (isSuccess) {
                    readyGo(MainActivity.class);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button and the manual code entry both just close this page.
        if (id == R.id.iv_return || id == R.id.tv_input_code) {
            finish();
        } else if (id == R.id.iv_flash) {
            // The icon is toggled first and read second, so the new selection decides the torch:
            // tapping an unselected icon selects it and turns the torch on.
            mIv_flash.setSelected(!mIv_flash.isSelected());
            if (mIv_flash.isSelected()) {
                LogUtils.i("打开手电筒");
                mBv_barcode.setTorchOn();
            } else {
                LogUtils.i("关闭手电筒");
                mBv_barcode.setTorchOff();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming both the CaptureManager and the view restarts the camera preview, which also
        // restarts scanning that barcodeResult had paused.
        capture.onResume();
        mBv_barcode.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
        mBv_barcode.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the permission result to the CaptureManager, which asked for camera access; super
        // is not called.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first, and only keys it does not consume reach the
        // default handling.
        return mBv_barcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public void onTorchOn() {
        LogUtils.i("闪光灯关闭");
    }

    @Override
    public void onTorchOff() {
        LogUtils.i("闪光灯打开");
    }

    /**
     * 扫描二维码结果
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Paused before binding so the continuous decoder doesn't fire again on the same code
            // and start a second bind request.
            mBv_barcode.pause();
            if (result != null) {
                LogUtils.i(getClass().getName(), "获取到的扫描结果是：" + result.getText());
                //用扫描到的序列号绑定设备
                sn = result.getText();
                showLoading();
                // The loading indicator stays until the presenter calls bindDeviceSuccess or
                // bindDeviceFailure, and each of those dismisses it.
                mPresenter.bindDeviceSn(userInfo.getId(), sn);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that IntentIntegrator did not start;
        // the outcome here is only logged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                LogUtils.i(getClass().getName(), "Cancelled");
                LogUtils.i("扫描结果为空");
            } else {
                LogUtils.i(getClass().getName(), "Scanned: " + result.getContents());
            }
        }
    }

    @Override
    public void bindDeviceSuccess(BindPair bindPair, String message) {
        dismissLoading();
        // Replaces the scanned text with the server's serial, which keys the name saved from the
        // dialog.
        sn = bindPair.getDevice_sn();
        isSuccess = true;
        titleInputDialog.setTitle(getString(R.string.text_bind_device_success));
        titleInputDialog.setInputHint(getString(R.string.text_input_device_name_hint));
        titleInputDialog.show();
    }

    @Override
    public void bindDeviceFailure(String error) {
        dismissLoading();
        isSuccess = false;
        normalDialog.setMessage(getString(R.string.text_bind_device_failure));
        normalDialog.show();
    }
}
