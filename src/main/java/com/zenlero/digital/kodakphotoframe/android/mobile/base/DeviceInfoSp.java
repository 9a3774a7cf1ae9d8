package com.zenlero.digital.kodakphotoframe.android.mobile.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's frames as last fetched by Main, kept for screens that have no query of their own
 * (the share screen).
 */
public class DeviceInfoSp {
    private static final String DEVICE_INFO = "deviceInfo";
    private static DeviceInfoSp instance;
    private final SharedPreferences sp;

    private DeviceInfoSp(Context context) {
        sp = context.getSharedPreferences(context.getPackageName() + ".device.config", Context.MODE_PRIVATE);
    }

    public static synchronized DeviceInfoSp getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoSp(context.getApplicationContext());
        }
        return instance;
    }

    public void setDeviceInfo(List<DeviceInfo> deviceInfo) {
        sp.edit().putString(DEVICE_INFO, GsonUtil.gsonString(deviceInfo)).apply();
    }

    /**
     * Never null: an empty list when nothing was stored.
     */
    public List<DeviceInfo> getDeviceInfo() {
        DeviceInfo[] devices = GsonUtil.gsonToBean(sp.getString(DEVICE_INFO, ""), DeviceInfo[].class);
        return devices == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(devices));
    }
}
