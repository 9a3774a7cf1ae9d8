/*
 * Sends account requests: login, registration, profile update, avatar upload, sending and checking
 * an email captcha, password reset by email or cell number, and user lookup. Each method builds
 * its parameters from its arguments or a UserInfo, gets an Observable from the user API of
 * HttpClient.Build and passes it with the callback to the inherited request helper. One shared
 * instance comes from getInstance.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.manager;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zenlero.digital.common.photoframe.bean.UploadFile;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpClient;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.VerifyUtils;

import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class HttpUserManager extends HttpManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HttpUserManager mSingleton = null;

    public static HttpUserManager getInstance() {
        if (mSingleton == null) {
            synchronized (HttpUserManager.class) {
                if (mSingleton == null) {
                    mSingleton = new HttpUserManager();
                }
            }
        }
        return mSingleton;
    }

    /**
     * 用户登录
     */
    public void login(String accountNumber, String password, CallBack<Result<UserInfo>> callBack) {

        Observable<Result<UserInfo>> observable;
        // Any account string VerifyUtils accepts as an email goes to loginByEmail; every other
        // string is sent as a cell number.
        if (VerifyUtils.isEmail(accountNumber)) {
            observable = HttpClient.Build.getUserApi().loginByEmail(accountNumber, password);
        } else {
            observable = HttpClient.Build.getUserApi().loginByCellNumber(accountNumber, password);
        }
        request(observable, callBack);
    }

    /**
     * 注册用户
     */
    public void registerUser(UserInfo userInfo, CallBack<Result<UserInfo>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("region", userInfo.getRegion());
        params.put("cellModel", userInfo.getCellModel());
        // Email and cell number are sent only when non-empty, so an account registered with just
        // one of them leaves the other key out; the remaining fields are put unconditionally.
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            params.put("email", userInfo.getEmail());
        }
        if (!TextUtils.isEmpty(userInfo.getCellNumber())) {
            params.put("cellNumber", userInfo.getCellNumber());
        }
        params.put("password", userInfo.getPassword());
        params.put("jpushId", userInfo.getJpushId());
        request(HttpClient.Build.getUserApi().registerUser(params), callBack);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(UserInfo userInfo, CallBack<Result<String>> callBack) {
        // Unset fields are left out (Retrofit refuses a null field value), so the server keeps them.
        Map<String, String> params = new ArrayMap<>();
        params.put("username", userInfo.getNickName());
        params.put("id", userInfo.getId());
        params.put("icon", userInfo.getIcon());
        params.put("region", userInfo.getRegion());
        params.put("cellModel", userInfo.getCellModel());
        params.put("jpushId", userInfo.getJpushId());
        // Removing through the values view deletes the whole entry, so a user with no icon sends
        // no icon key; six fields with two nulls leave four keys.
        params.values().removeAll(Collections.singleton(null));
        request(HttpClient.Build.getUserApi().updateUserInfo(params), callBack);
    }

    /**
     * 上传头像到服务器
     */
    public void uploadAvatar(String userId, UploadFile uploadInfo, CallBack<Result<UserInfo>> callBack) {
        Observable<Result<UserInfo>> observable;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Dereferences uploadInfo.getFile() for the log, so a null file fails here before any
        // request is built.
        LogUtils.i("当前文件信息"+uploadInfo.getFileName()+"&&&"+uploadInfo.getFile().getName());
        // FORM makes the whole body multipart/form-data; the image travels in the part named file
        // and the user id in the id text field.
        builder.setType(MultipartBody.FORM);
        // 设置 file
        builder.addFormDataPart("file", uploadInfo.getFileName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), uploadInfo.getFile()));
        // 标示用户，此处为服务器返回用户唯一标示
        builder.addFormDataPart("id", userId);
        MultipartBody requestBody = builder.build();
        observable = HttpClient.Build.getUserApi().uploadAvatar(requestBody);
        request(observable, callBack);

    }

    /**
     * 发送邮箱验证码
     */
    public void emailCaptcha(String email, CallBack<Result<String>> callBack) {
        Observable<Result<String>> observable = HttpClient.Build.getUserApi().emailCaptcha(email);
        request(observable, callBack);
    }

    /**
     * 发送邮箱验证码验证
     */
    public void emailCaptchaCheck(String email, String emailCaptcha, CallBack<Result<String>> callBack) {
        // Only forwards the address and the code; no check is made on the client.
        Observable<Result<String>> observable = HttpClient.Build.getUserApi().emailCaptchaCheck(email, emailCaptcha);
        request(observable, callBack);
    }

    /**
     * 邮箱找回密码
     */
    public void resetPassByEmail(String userEmail, String newPassword, CallBack<Result<String>> callBack) {
        // Takes no captcha argument; the request carries only the address and the new password.
        Observable<Result<String>> observable = HttpClient.Build.getUserApi().resetPassByEmail(userEmail, newPassword);
        request(observable, callBack);
    }

    /**
     * 手机号找回密码
     */
    public void resetPassByCellNumber(String userCellNumber, String newPassword, CallBack<Result<String>> callBack) {
        // Like the email reset, the request carries only the cell number and the new password.
        Observable<Result<String>> observable = HttpClient.Build.getUserApi().resetPassByCellNumber(userCellNumber, newPassword);
        request(observable, callBack);
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(String userId, CallBack<Result<UserInfo>> callBack) {
        Observable<Result<UserInfo>> observable = HttpClient.Build.getUserApi().queryUserInfo(userId);
        request(observable, callBack);
    }

    public void updateLog(){
    }
}
