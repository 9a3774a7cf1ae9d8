/*
 * Carries profile changes through HttpUserManager and turns the replies into view calls. An avatar
 * change first uploads the image, then passes the returned icon into the same profile update that
 * a nickname change uses. Both paths therefore end where a successful update stores the user on
 * the application. The email and phone password resets share one callback that maps the reply code
 * to a localized text. The callbacks check mMvpView because it may be null when a reply arrives.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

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
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UserInfoContract;

import java.io.File;

/**
 * Profile changes: nickname and icon (after the avatar upload) are saved on the server and then
 * stored locally; password resets become localized messages for the view.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    @Override
    public void updateUserUserInfo(UserInfo userInfo, String icon, String nickName) {
        // The caller's object is changed before the request, so it holds the new icon and nickname
        // even when the server rejects them.
        userInfo.setIcon(icon);
        userInfo.setNickName(nickName);
        HttpUserManager.getInstance().updateUserInfo(userInfo, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("更新用户信息失败" + e.getMessage());
                if (mMvpView != null)
                    mMvpView.updateInfoFailure(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("更新用户信息返回" + GsonUtil.gsonString(result));
                if (mMvpView == null)
                    return;
                // Only a code-200 reply stores the user locally. A null reply or any other code
                // becomes a Throwable whose message is the server's msg, or null when there was no
                // reply.
                if (result != null && result.isSuccess()) {
                    CustomApplication.getInstance().setUserInfo(userInfo);
                    mMvpView.updateInfoSuccess(userInfo, result);
                } else {
                    mMvpView.updateInfoFailure(new Throwable(result == null ? null : result.getMsg()));
                }
            }
        });
    }

    @Override
    public void updateUserAvatar(UserInfo userInfo, String filePath, String nickName) {
        // The upload takes its name from the file part of the path and is typed as a picture.
        File file = new File(filePath);
        UploadFile uploadFile = new UploadFile(file.getName(), file, UploadFile.FileType.Pictures);
        HttpUserManager.getInstance().uploadAvatar(userInfo.getId(), uploadFile, new HttpManager.CallBack<Result<UserInfo>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("上传头像失败" + e.getMessage());
                if (mMvpView != null)
                    mMvpView.updateInfoFailure(e);
            }

            @Override
            public void onSuccess(Result<UserInfo> result) {
                // A failed reply goes through onError above, so the view sees it the same way as a
                // transport error and avatar upload failures are logged once.
                if (result == null || !result.isSuccess()) {
                    onError(new Throwable(result == null ? null : result.getMsg()));
                    return;
                }
                // The upload reply only supplies the icon; the profile update saves it.
                updateUserUserInfo(userInfo, result.getObj().getIcon(), nickName);
            }
        });
    }

    @Override
    public void resetPassByEmail(String email, String password) {
        HttpUserManager.getInstance().resetPassByEmail(email, password, resetPassCallBack());
    }

    @Override
    public void resetPassByCellNumber(String cellNumber, String password) {
        HttpUserManager.getInstance().resetPassByCellNumber(cellNumber, password, resetPassCallBack());
    }

    /**
     * A new callback is built for each call, and both reset methods use it. Code 200 maps to the
     * success text, "202" to the user-does-not-exist text, and any other code to the generic
     * failure text.
     */
    private HttpManager.CallBack<Result<String>> resetPassCallBack() {
        return new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("修改密码失败" + e.getMessage());
                // Transport errors go to BasePresenter's networkError, not to resetPassFailure.
                networkError(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                // With no view or a null reply, nothing is shown.
                if (mMvpView == null || result == null)
                    return;
                if (result.isSuccess()) {
                    mMvpView.resetPassSuccess(CustomApplication.getInstance().getString(R.string.text_reset_password_succeed));
                } else if ("202".equals(result.getCode())) {
                    mMvpView.resetPassFailure(CustomApplication.getInstance().getString(R.string.user_no_exist));
                } else {
                    mMvpView.resetPassFailure(CustomApplication.getInstance().getString(R.string.text_reset_password_failed));
                }
            }
        };
    }
}
