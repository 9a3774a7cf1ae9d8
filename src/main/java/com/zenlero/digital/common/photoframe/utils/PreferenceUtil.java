/*
 * Stores app settings in one private SharedPreferences file named after the package: launch count,
 * push switch, sort order, first-run and policy flags, the logged-in user, per-serial device names
 * and a locale. Objects, maps and enums are written as JSON strings through GsonUtil and parsed
 * again on each read. Writes use apply, so they reach disk in the background while reads see the
 * new value at once. The no-argument getInstance depends on ContextManager, so it works only once
 * the application context is available.
 */
package com.zenlero.digital.common.photoframe.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.provider.ContextManager;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;

import java.util.Locale;
import java.util.Map;

public class PreferenceUtil {

    private static PreferenceUtil instance;

    private Context mContext;
    /**
     * Static but assigned in the constructor, so it is usable only after the first getInstance
     * call.
     */
    private static SharedPreferences sp;
    private static final String IS_AGREE_POLICY = "isAgreePolicy";
    private static final String USER_INFO = "userInfo";
    private static final String DEVICE_NAME_MAP = "deviceNameMap";
    private static final String SORT_BY = "sortBy";
    private static final String ISFIRST = "is_first";
    private static final String IS_PUSH = "is_push";
    private static final String START_TIMES = "startTimes";
    private static final String LOCAL = "local";


    private PreferenceUtil(Context context) {
        String sharedPreferencesName = ContextManager.get().getPackageName() +
                ".preference.config";
        sp = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        this.mContext = context;
    }

    /**
     * get preferenceUtil instance
     */
    public static PreferenceUtil getInstance(Context context) {
        // The context argument matters only on the first call; later calls return the existing
        // instance whatever context they pass.
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    instance = new PreferenceUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static PreferenceUtil getInstance() {
        return getInstance(ContextManager.get().getApplication());
    }

    /**
     * 保存应用启动次数
     *
     * @param startTimes 启动次数
     */
    public void setStartTimes(int startTimes) {
        sp.edit().putInt(START_TIMES, startTimes).apply();
    }


    /**
     * 获取应用启动次数
     *
     * @return 启动次数
     */
    public int getStartTimes() {
        return sp.getInt(START_TIMES, 0);
    }
    /**
     * 保存用户登录信息
     *
     * @param userInfo 用户帐号信息
     */
    public void setUserInfo(UserInfo userInfo) {
        String userString = GsonUtil.gsonString(userInfo);
        LogUtils.i("保存用户信息" + userString);
        sp.edit().putString(USER_INFO, userString).apply();
    }


    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public UserInfo getUserInfo() {

        String userInfo = sp.getString(USER_INFO, "");
        LogUtils.i("获取用户信息" + userInfo);

        //  判断是否是json格式
        if (!TextUtils.isEmpty(userInfo) && GsonUtil.gsonToBean(userInfo, UserInfo.class) != null) {
            return GsonUtil.gsonToBean(userInfo, UserInfo.class);
        }

        return null;
    }


    /**
     * 消息推送是否开启
     *
     * @param isPush 是否开启
     */
    public void setIsPush(Boolean isPush) {
        sp.edit().putBoolean(IS_PUSH, isPush).apply();
    }


    /**
     * 获取消息推送是否开启
     */
    public Boolean getIsPush() {
        // Push counts as on until it has been explicitly set.
        return sp.getBoolean(IS_PUSH, true);
    }

    public void setSortBy(SortBy sortBy) {
        String sortByString = GsonUtil.gsonString(sortBy);
        sp.edit().putString(SORT_BY, sortByString).apply();
    }

    public SortBy getSortBy() {
        // When nothing is stored, the default is Type's JSON form, so an unset preference reads
        // back as Type.
        String sortBy = sp.getString(SORT_BY, GsonUtil.gsonString(SortBy.Type));

        //  判断是否是json格式
        if (!TextUtils.isEmpty(sortBy) && GsonUtil.gsonToBean(sortBy, SortBy.class) != null) {
            return GsonUtil.gsonToBean(sortBy, SortBy.class);
        }

        return null;
    }

    /**
     * 保存设备名称 按照SN储存
     *
     * @param deviceSN   设备SN
     * @param deviceName 设备名称
     */
    public void saveDeviceName(String deviceSN, String deviceName) {
        // Rewrites the whole map as one string; saving the same serial again replaces its name.
        Map<String, String> deviceNameMap = getDeviceNameMap();
        deviceNameMap.put(deviceSN, deviceName);
        setDeviceNameMap(deviceNameMap);
    }

    /**
     * 获取设备名称
     *
     * @param deviceSN 设备SN
     * @return 设备名称
     */
    public String getDeviceName(String deviceSN) {

        // A serial with no entry or an empty name yields "" rather than null.
        if (TextUtils.isEmpty(getDeviceNameMap().get(deviceSN))) {
            return "";
        }
        return getDeviceNameMap().get(deviceSN);
    }


    /**
     * 获取是否第一次打开
     *
     * @return true:第一次打开 false:不是
     */
    public boolean isFrist() {
        // Returns false when the flag has never been stored.
        return sp.getBoolean(ISFIRST, false);
    }

    /**
     * 保存是否第一次打开
     */
    public void setIsfirst(boolean isfrist) {
        sp.edit().putBoolean(ISFIRST, isfrist).apply();
    }

    public boolean isAgreePolicy() {
        return sp.getBoolean(IS_AGREE_POLICY, false);
    }

    public void setIsAgreePolicy(boolean isAgreePolicy) {
        sp.edit().putBoolean(IS_AGREE_POLICY, isAgreePolicy).apply();
    }

    public Map<String, String> getDeviceNameMap() {

        String value = sp.getString(DEVICE_NAME_MAP, "");
        LogUtils.i("获取设备名称信息" + value);
        if (TextUtils.isEmpty(value)) {
            // A fresh, mutable empty map, so saveDeviceName can add to it before the first save.
            return new ArrayMap<>();
        } else {
            return GsonUtil.gsonToMaps(value, String.class);
        }
    }

    public void setDeviceNameMap(Map<String, String> deviceNameMap) {
        sp.edit().putString(DEVICE_NAME_MAP, GsonUtil.gsonString(deviceNameMap)).apply();
    }

    /**
     * Gson stores enum constants by name, so renaming a constant leaves previously saved values
     * unreadable.
     */
    public enum SortBy {
        Time, Name, Type
    }

    public Locale getLocal() {
        return GsonUtil.gsonToBean(sp.getString(LOCAL, ""), Locale.class);
    }

    public void setLocal(Locale locale) {
        sp.edit().putString(LOCAL, GsonUtil.gsonString(locale)).apply();
    }

}
