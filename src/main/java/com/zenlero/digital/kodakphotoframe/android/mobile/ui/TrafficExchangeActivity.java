/*
 * Shows a photo frame's free and total storage, refreshes it from the server, and redeems an
 * exchange code for more space with a JSON request carrying an MD5 sign. initView reads the device
 * and its name from the launching intent and wires one click listener, and onCreate then fills the
 * storage text and bar through setInfo. A refresh click queries the user's info, finds the same
 * serial number with checkMatch and calls setInfo again. An exchange click shows a loading popup,
 * posts the body built by getJsonEncode, shows a custom result toast on the main thread and closes
 * the popup.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.BarUtils;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUserManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.FileUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Handles every click itself: back, refresh, go shopping and exchange are told apart by view id in
 * onClick.
 */
public class TrafficExchangeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only from the intent extras in initView; onClick reads its serial number on every click,
     * including back.
     */
    private DeviceInfo currentDevice;
    private String deviceName;
    private ConstraintLayout constraintLayout;
    private AppCompatTextView tvShopUrl, tvFrameName, tvTrafficInfo;
    private ProgressBar pbRefresh, pbTrafficInfo;
    private AppCompatEditText etExchangeCode;

    /**
     * Kept as a field so a new exchange can dismiss the previous popup, the callbacks can close it
     * and onDestroy can release it.
     */
    private PopupWindow popupWindow;
    /**
     * Bound to the main looper so the result toast is built and shown on the UI thread whatever
     * thread the callback runs on.
     */
    private Handler handler;
    /**
     * toast holds the empty-code warning and toastV the custom result toast; each is cancelled
     * before a replacement is shown so messages do not queue up.
     */
    private Toast toast, toastV;
    /**
     * Inflated once and reused by every result toast; the success and fail setters change its icon
     * and text before each show.
     */
    private View toastView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traffic_exchange);
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before setInfo, because initView is what reads currentDevice from the extras.
        initView();
        setInfo(currentDevice);
    }

    private void initView() {
        constraintLayout = findViewById(R.id.constraintLayout);
        tvShopUrl = findViewById(R.id.tv_shopUrl);
        AppCompatImageButton ibBack = findViewById(R.id.ib_back);
        tvFrameName = findViewById(R.id.tv_frameName);
        pbRefresh = findViewById(R.id.pb_refresh);
        tvTrafficInfo = findViewById(R.id.tv_trafficInfo);
        pbTrafficInfo = findViewById(R.id.pb_trafficInfo);
        AppCompatTextView tvGoShopping = findViewById(R.id.tv_goShopping);
        etExchangeCode = findViewById(R.id.et_exchangeCode);
        AppCompatButton btnExchange = findViewById(R.id.btn_exchange);

        ibBack.setOnClickListener(this);
        pbRefresh.setOnClickListener(this);
        tvGoShopping.setOnClickListener(this);
        btnExchange.setOnClickListener(this);

        // The launching intent must carry a serializable "currentDevice" and a "deviceName"
        // string.
        Bundle bundle = getIntent().getExtras();
        currentDevice = (DeviceInfo) bundle.getSerializable("currentDevice");
        deviceName = bundle.getString("deviceName");
        handler = new Handler(Looper.getMainLooper());
        toastView = getLayoutInflater().inflate(R.layout.toast_traffic_exchange, null);

        // The same locale check picks the shop address again when the go-shopping link is clicked.
        if (FileUtils.isZh(this)) {
            tvShopUrl.setText(Constants.TRAFFIC_URL);
        } else {
            tvShopUrl.setText(getString(R.string.shop_url));
        }
    }

    /**
     * Does nothing when the device is null, which is what checkMatch returns when the serial
     * number is no longer in the user's list. Progress is the free share as a whole percent: total
     * 200 and used 50 give 150 free and a bar at 75.
     */
    private void setInfo(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            tvFrameName.setText(deviceName);
            long totalNum = deviceInfo.getTotalSpace();
            long leftNum = totalNum - deviceInfo.getUsedSpace();
            tvTrafficInfo.setText(getTrafficFormat(leftNum).concat("/").concat(getTrafficFormat(totalNum)));
            pbTrafficInfo.setProgress((int) ((leftNum * 100) / totalNum));
        }
    }

    @Override
    public void onClick(View v) {
        // Captured as final locals so the asynchronous callbacks below can use them after onClick
        // returns.
        final String userId = PreferenceUtil.getInstance().getUserInfo().getId();
        final String sn = currentDevice.getSn();
        final int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.pb_refresh) {
            // Swaps in the rotating drawable as a busy sign; both callbacks swap the static one
            // back.
            startRefreshAnimation(pbRefresh, true);

            HttpUserManager.getInstance().queryUserInfo(userId, new HttpManager.CallBack<Result<UserInfo>>() {
                @Override
                public void onError(Throwable throwable) {
                    Toast.makeText(TrafficExchangeActivity.this, getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    startRefreshAnimation(pbRefresh, false);

                }

                @Override
                public void onSuccess(Result<UserInfo> userInfoResult) {
                    startRefreshAnimation(pbRefresh, false);

                    if (userInfoResult.isSuccess()) {
                        List<DeviceInfo> devices = userInfoResult.getObj().getDevices();
                        // A null result here leaves the shown figures unchanged, although the
                        // success toast is still shown.
                        DeviceInfo deviceInfo = checkMatch(devices, sn);
                        setInfo(deviceInfo);

                        Toast.makeText(TrafficExchangeActivity.this, getString(R.string.refresh_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TrafficExchangeActivity.this, getString(R.string.refresh_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (id == R.id.tv_goShopping) {
            Uri u;
            if (FileUtils.isZh(this)) {
                u = Uri.parse("http://shop.example/");
            } else {
                u = Uri.parse(getString(R.string.shop_url));
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, u);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (id == R.id.btn_exchange) {
            // Trimmed so a code made only of spaces counts as empty.
            String exchangeCode = Objects.requireNonNull(etExchangeCode.getText()).toString().trim();

            if (TextUtils.isEmpty(exchangeCode)) {
                if (toast != null) toast.cancel();
                toast = Toast.makeText(this, R.string.exchange_no_empty, Toast.LENGTH_LONG);
                toast.show();
            } else {
                //加载正在兑换中的弹窗
                View inflate = getLayoutInflater().inflate(R.layout.popuwindow_loading, null);
                ProgressBar pbLoading = inflate.findViewById(R.id.pb_loading);
                Drawable loadingDrawable = ResourcesCompat.getDrawable(getResources(), R.anim.loading_traffic_exchange1, null);
                pbLoading.setIndeterminateDrawable(loadingDrawable);
                // A new popup is built on every exchange, so a freshly made one is never showing
                // and the check below always passes.
                if (popupWindow != null) popupWindow.dismiss();
                popupWindow = new PopupWindow(inflate, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if (!popupWindow.isShowing()) {
                    if (toast != null) toast.cancel();
                    if (toastV != null) toastV.cancel();
                    popupWindow.showAtLocation(constraintLayout, Gravity.CENTER, 0, 0);
                }

                //开始上传兑换码
                HttpDeviceManager.getInstance().newTrafficExchange(getJsonEncode(exchangeCode, sn, userId), new HttpManager.CallBack<Result>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        Toast.makeText(TrafficExchangeActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Result result) {

                        // The server code is compared as a trimmed string, so only an exact "200"
                        // counts as success and any other value shows the failure toast.
                        if (result.getCode().trim().equals("200")) {
                            exchangeSuccessToastSet();
                        } else {
                            exchangeFailToastSet();
                        }

                        // The shared toastView is filled before this post, so the toast shows
                        // whichever result was set last.
                        handler.post(() -> {
                            if (toastV != null) toastV.cancel();
                            toastV = new Toast(TrafficExchangeActivity.this);
                            toastV.setGravity(Gravity.CENTER, 0, 0);
                            toastV.setDuration(Toast.LENGTH_SHORT);
                            toastV.setView(toastView);
                            toastV.show();
                        });
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the shared toast view with the ok icon and the success text.
     */
    private void exchangeSuccessToastSet() {
        ImageView ivImg = toastView.findViewById(R.id.iv_img);
        TextView tvMsg = toastView.findViewById(R.id.tv_mgs);
        ivImg.setBackgroundResource(R.drawable.ok);
        tvMsg.setText(getString(R.string.exchange_successfully));
    }

    /**
     * Fills the shared toast view with the alarm icon and the error text.
     */
    private void exchangeFailToastSet() {
        ImageView ivImg = toastView.findViewById(R.id.iv_img);
        TextView tvMsg = toastView.findViewById(R.id.tv_mgs);
        ivImg.setBackgroundResource(R.drawable.alarm);
        tvMsg.setText(getString(R.string.exchange_error));
    }


    //准备post请求
    private RequestBody getJsonEncode(String exchangeCode, String sn, String userId) {
        //请求data数据
        Map<String, Object> data = new HashMap<>();
        // The nested data map carries the code, the device serial and the user id under the field
        // names the request expects.
        data.put("projectId", "12");
        data.put("spaceCode", exchangeCode);
        data.put("activeDevice", sn);
        data.put("activeUser", userId);

        //请求参数
        String appId = "YOUR_APP_ID";
        String secret = "YOUR_SIGN_KEY";
        // Current milliseconds as text serve as the request serial number and also feed the sign.
        String serialNo = System.currentTimeMillis() + "";
        String currentDate = getCurrentDate();

        Map<String, Object> obj = new HashMap<>();
        obj.put("appId", appId);
        obj.put("serialNo", serialNo);
        obj.put("timeStamp", currentDate);
        obj.put("method", "activeSpaceCode");
        // The sign is computed from the same appId, serialNo and timestamp values placed in the
        // body, so all three must stay in step.
        obj.put("sign", getSign(appId, serialNo, currentDate, secret));
        obj.put("data", data);


        // JSONObject turns the nested data map into a nested JSON object.
        JSONObject jsonObject = new JSONObject(obj);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * Concatenates appId, serial number, timestamp and secret in that order with no separators and
     * returns their MD5 hex. MD5 yields 16 bytes, which is 32 hex characters, so the substring
     * keeps the whole digest.
     */
    private String getSign(String appId, String serialNo, String currentDate, String secret) {
        String sign = appId + serialNo + currentDate + secret;
        return string2Md5(sign).substring(0, 32);
    }

    /**
     * 将字符串转换为MD5值
     *
     * @param str 字符串
     * @return MD5 值
     */
    private String string2Md5(String str) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Each char is cast to a byte, which keeps only its low 8 bits, so this matches a byte
        // encoding only for characters below 256.
        char[] chars = str.toCharArray();

        byte[] bytes = new byte[chars.length];

        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }

        byte[] md5Byte = md.digest(bytes);

        //将md5加密后的字节数组转换为16进制
        StringBuilder hexValue = new StringBuilder();
        for (byte b : md5Byte) {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints "ff".
            int val = b & 0xff;
            // Pads single digits so every byte gives two characters: 10 gives "0a", not "a".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    private String getCurrentDate() {
        // Formats the current time with the given pattern in the GMT+08 zone, whatever zone the
        // phone is set to.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 在设备列表中查找序列号匹配的设备
     *
     * @param arrayList 设备列表
     * @param sn        设备序列号
     * @return 匹配的设备，没有则为 null
     */
    private DeviceInfo checkMatch(List<DeviceInfo> arrayList, String sn) {
        // Returns the first device whose serial equals sn, or null when none does, including for
        // an empty list.
        for (DeviceInfo deviceInfo : arrayList) {
            if (deviceInfo.getSn().equals(sn)) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * Takes a byte count and divides by 1024 at each step up. 500 gives "500.0Byte" and 1536 gives
     * "1KB", because KB and MB values are cut down to whole numbers. 3 GiB, which is 3221225472
     * bytes, passes 3145728 KB and 3072 MB and ends as "3.0GB". The GB and TB forms keep one
     * decimal, with the separator taken from the default locale.
     */
    private String getTrafficFormat(double num) {
        num = num / 1024;
        if (num < 1) {
            return num * 1024 + "Byte";
        } else if (num < 1024) {
            return (int) num + "KB";
        } else {
            num /= 1024;
            if (num < 1024) {
                return (int) num + "MB";
            } else {
                num /= 1024;
                if (num < 1024) {
                    return String.format("%.1f", num) + "GB";
                } else {
                    num /= 1024;
                    return String.format("%.1f", num) + "TB";
                }
            }
        }
    }

    /**
     * Sets the same drawable as both the indeterminate and the progress drawable, so the view
     * shows it whichever mode is active.
     */
    private void startRefreshAnimation(ProgressBar view, boolean isStart) {
        Drawable drawable;
        if (isStart) {
            drawable = getResources().getDrawable(R.drawable.refresh_rotate_traffic_exchang, null);
        } else {
            drawable = getResources().getDrawable(R.drawable.flow_refresh, null);
        }
        view.setIndeterminateDrawable(drawable);
        view.setProgressDrawable(drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any toast still waiting in the handler queue so nothing touches this activity
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Closes a loading popup that is still open so it is not left attached to the destroyed
        // window.
        if (popupWindow != null) popupWindow.dismiss();
    }
}
