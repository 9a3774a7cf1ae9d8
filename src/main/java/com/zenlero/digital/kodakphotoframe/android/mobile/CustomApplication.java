/*
 * On creation it stores itself as the process-wide instance, installs a crash handler, starts push
 * messaging through JPushHelper with its message callback, then loads the saved user and stamps it
 * with the current push registration id. The user is kept in memory and written to PreferenceUtil
 * on every set. The current device lives in a static field shared by every caller and is not
 * saved. On a crash, the handler packs the error text and device details into JSON, posts it
 * asynchronously, and calls Utils.finishProgram whether the post succeeds or fails.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.jpush.JPushHelper;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.OkHttpClientManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.jpush.JPushMessageCallBack;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.CatchCrash;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.DeviceUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomApplication extends MultiDexApplication {
    private static CustomApplication instance;

    private UserInfo userInfo;
    /**
     * Public and static, so it can also be assigned directly without setCurrentDevice; either way
     * there is one value for the whole process.
     */
    public static DeviceInfo currentDevice;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already returns this object during the init calls that follow.
        instance = this;
        initCrash();
        JPushHelper.getInstance().init();
        JPushHelper.getInstance().addOnJPushMsgChangListener(new JPushMessageCallBack());
        // Must run before initUserInfo, which reads this field; when nothing is stored it is null,
        // and no registration id is saved.
        userInfo = PreferenceUtil.getInstance().getUserInfo();
        initUserInfo();
    }

    public static CustomApplication getInstance() {
        return instance;
    }

    private void initUserInfo() {
        if (userInfo != null) {
            // The id is written back to preferences so that the stored copy carries it as well.
            String id = JPushInterface.getRegistrationID(this);
            userInfo.setJpushId(id);
            PreferenceUtil.getInstance().setUserInfo(userInfo);
        }
    }

    /**
     * Matches the running processes against myPid; returns null when the list is unavailable or no
     * entry matches.
     */
    private String getProcessName(Context context) {
        ActivityManager am =
                ((ActivityManager)
                        context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo app : runningApps) {
            if (app.pid == android.os.Process.myPid() && app.processName != null) {
                return app.processName;
            }
        }
        return null;
    }

    /**
     * Updates memory and preferences together, so getUserInfo now and onCreate on the next start
     * read the same user.
     */
    public void setUserInfo(UserInfo info) {
        userInfo = info;
        PreferenceUtil.getInstance().setUserInfo(info);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public DeviceInfo getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(DeviceInfo deviceInfo) {
        currentDevice = deviceInfo;
    }

    private void initCrash() {
        // The handler receives the thread and the throwable, and only the throwable's toString is
        // reported.
        CatchCrash.initCrash((t, e) -> {
            LogUtils.d(e.toString());
            try {
                JSONObject object = new JSONObject();
                object.put("errorMsg",e.toString());
                object.put("systemLanguage", DeviceUtils.getSystemLanguage());
                object.put("country", DeviceUtils.getCountry());
                object.put("systemVersion", DeviceUtils.getSystemVersion());
                object.put("systemModel", DeviceUtils.getSystemModel());
                object.put("deviceBrand", DeviceUtils.getDeviceBrand());
                OkHttpClientManager.postAsyn("http://logs.example/v1/common/logs/android/koda",  object.toString(), new OkHttpClientManager.OnResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            LogUtils.d(new JSONObject(result.toString()).getInt("code"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        // Called in both callbacks, so the program is finished only after the
                        // report attempt has completed.
                        Utils.finishProgram();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        LogUtils.d("---"+errMsg);
                            Utils.finishProgram();
                    }
                });
            } catch (Exception exception){
                exception.printStackTrace();
            }
        });
    }
}
