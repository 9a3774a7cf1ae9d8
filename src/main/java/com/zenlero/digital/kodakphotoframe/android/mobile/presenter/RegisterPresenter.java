/*
 * Runs the account flows through the user HTTP manager: sending and checking an email captcha,
 * registering, updating the profile with an optional avatar upload, and resetting a password by
 * email or by phone number. Each callback logs the response, returns if no view is attached, and
 * maps isSuccess or a specific server code to a view callback that carries a localized message
 * from the application resources. Transport errors go to the inherited networkError. The userInfo
 * field holds the account object from the latest register or update call, and the success handlers
 * read it back. The avatar upload runs first and passes its icon address into the profile update.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import android.text.TextUtils;

import com.zenlero.digital.common.photoframe.bean.UploadFile;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUserManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.manager.RxScheduler;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.RegisterContract;

import java.io.File;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Icon address returned by the latest avatar upload. It is written only just before being
     * copied onto userInfo.
     */
    private String avatarUrl;
    /**
     * Replaced at the start of registerUser, updateUserAvatar and updateUserUserInfo, so a
     * response is applied to whichever object the most recent of those calls stored.
     */
    private UserInfo userInfo;

    @Override
    public void emailCaptcha(String emailAddress) {
        HttpUserManager.getInstance().emailCaptcha(emailAddress, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("发送邮箱验证码失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("发送邮箱验证码返回" + GsonUtil.gsonString(result));
                if (mMvpView == null)
                    return;
                // A null result produces no view call at all.
                if (result != null) {
                    if (result.isSuccess()) {
                        mMvpView.emailCaptchaSuccess(CustomApplication.getInstance().getString(R.string.text_send_success));
                    } else if (result.getCode().equals("213")) {
                        mMvpView.emailCaptchaSuccess(CustomApplication.getInstance().getString(R.string.text_code_exists));
                    } else {
                        mMvpView.emailCaptchaFailure(CustomApplication.getInstance().getString(R.string.text_send_failed));
                    }
                }
            }
        });
    }

    @Override
    public void emailCaptchaCheck(String emailAddress, String captchaCode) {
        HttpUserManager.getInstance().emailCaptchaCheck(emailAddress, captchaCode, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("校验邮箱验证码失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("校验邮箱验证码返回" + GsonUtil.gsonString(result));
                if (mMvpView == null)
                    return;
                if (result != null) {
                    if (result.isSuccess()) {
                        // On success the server's own message is passed on. Every failed result,
                        // whatever its code, gets the same local text_code_invalid message.
                        mMvpView.emailCaptchaCheckSuccess(result.getMsg());
                    } else {
                        mMvpView.emailCaptchaCheckFailure(CustomApplication.getInstance().getString(R.string.text_code_invalid));
                    }
                }
            }
        });
    }

    @Override
    public void registerUser(UserInfo userInfo) {
        // Stored before the request so the success callback can reach the submitted object.
        this.userInfo = userInfo;
        HttpUserManager.getInstance().registerUser(this.userInfo, new HttpManager.CallBack<Result<UserInfo>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("注册失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<UserInfo> userInfoResult) {
                LogUtils.i("注册返回" + GsonUtil.gsonString(userInfoResult));
                if (mMvpView == null)
                    return;
                if (userInfoResult != null) {
                    if (userInfoResult.isSuccess()) {
                        // The application-wide user becomes the server's returned object, while
                        // the view receives the submitted object.
                        CustomApplication.getInstance().setUserInfo(userInfoResult.getObj());
                        mMvpView.registerSuccess(RegisterPresenter.this.userInfo, CustomApplication.getInstance().getString(R.string.text_register_succeed));
                        // The server's id and token are copied onto the submitted object only
                        // after registerSuccess returns; the profile update stores that object.
                        RegisterPresenter.this.userInfo.setId(userInfoResult.getObj().getId());
                        RegisterPresenter.this.userInfo.userToken = userInfoResult.getObj().userToken;
                    } else if (userInfoResult.getCode().equals("209")) {
                        mMvpView.registerFailure(CustomApplication.getInstance().getString(R.string.text_user_exists));
                    } else {
                        mMvpView.registerFailure(CustomApplication.getInstance().getString(R.string.text_register_failed));
                    }
                }
            }
        });
    }

    @Override
    public void updateUserAvatar(UserInfo userInfo, String filePath, String nickName) {
        this.userInfo = userInfo;
        // The whole flow starts on an IO thread, so the no-file branch also calls
        // updateUserUserInfo from that thread.
        RxScheduler.doOnIOThread(() -> {
            // With no file path only the nickname changes, and the icon already on the stored user
            // is sent unchanged.
            if (TextUtils.isEmpty(filePath)) {
                this.userInfo.setNickName(nickName);
                updateUserUserInfo(this.userInfo);
                return;
            }
            File file = new File(filePath);
            // The upload is tagged as a picture and named after the last path segment of the file,
            // for example "/sdcard/a/me.png" becomes "me.png".
            UploadFile uploadFile = new UploadFile(file.getName(), file, UploadFile.FileType.Pictures);
            HttpUserManager.getInstance().uploadAvatar(userInfo.getId(), uploadFile, new HttpManager.CallBack<Result<UserInfo>>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.i("上传头像失败" + e);
                    LogUtils.i("上传头像失败" + e.getMessage());
                    // A failed upload ends the flow here, so the new nickname is not saved either.
                    networkError(e);
                }

                @Override
                public void onSuccess(Result<UserInfo> userInfoResult) {
                    // The profile update is chained only after the upload succeeds. The returned
                    // icon and the nickname are both set on the stored user before it is sent.
                    avatarUrl = userInfoResult.getObj().getIcon();
                    RegisterPresenter.this.userInfo.setIcon(avatarUrl);
                    RegisterPresenter.this.userInfo.setNickName(nickName);
                    updateUserUserInfo(RegisterPresenter.this.userInfo);
                }
            });
        });
    }

    @Override
    public void updateUserUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The server answers with only a String result, so the locally held object is what gets
        // stored on success.
        HttpUserManager.getInstance().updateUserInfo(this.userInfo, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("更新用户信息失败" + e);
                LogUtils.i("更新用户信息失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                if (mMvpView == null)
                    return;
                if (result != null) {
                    if (result.isSuccess()) {
                        // The application-wide user is replaced only after the server accepts the
                        // update, and it is replaced with the locally edited object.
                        CustomApplication.getInstance().setUserInfo(RegisterPresenter.this.userInfo);
                        mMvpView.updateInfoSuccess(RegisterPresenter.this.userInfo, CustomApplication.getInstance().getString(R.string.text_update_info_success));
                    } else {
                        mMvpView.updateInfoFailure(CustomApplication.getInstance().getString(R.string.text_update_info_failure));
                    }
                }
            }
        });

    }

    @Override
    public void resetPassByEmail(String email, String password) {
        HttpUserManager.getInstance().resetPassByEmail(email, password, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("根据邮箱修改密码失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("根据邮箱修改密码返回" + GsonUtil.gsonString(result));
                if (mMvpView == null)
                    return;
                if (result != null) {
                    if (result.isSuccess()) {
                        mMvpView.resetPassSuccess(CustomApplication.getInstance().getString(R.string.text_reset_password_succeed));
                    } else if (result.getCode().equals("202")) {
                        mMvpView.resetPassFailure(CustomApplication.getInstance().getString(R.string.user_no_exist));
                    } else {
                        mMvpView.resetPassFailure(CustomApplication.getInstance().getString(R.string.text_reset_password_failed));
                    }
                }
            }
        });
    }

    @Override
    public void resetPassByCellNumber(String cellNumber, String password) {
        LogUtils.i("cellNumber:" + cellNumber);
        // The response is handled the same way as in resetPassByEmail, including the special case
        // for code "202".
        HttpUserManager.getInstance().resetPassByCellNumber(cellNumber, password, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("根据手机号修改密码失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("根据手机号修改密码返回" + GsonUtil.gsonString(result));
                if (mMvpView == null)
                    return;
                if (result != null) {
                    if (result.isSuccess()) {
                        mMvpView.resetPassSuccess(CustomApplication.getInstance().getString(R.string.text_reset_password_succeed));
                    } else if (result.getCode().equals("202")) {
                        mMvpView.resetPassFailure(CustomApplication.getInstance().getString(R.string.user_no_exist));
                    } else {
                        mMvpView.resetPassFailure(CustomApplication.getInstance().getString(R.string.text_reset_password_failed));
                    }
                }
            }
        });
    }
}
