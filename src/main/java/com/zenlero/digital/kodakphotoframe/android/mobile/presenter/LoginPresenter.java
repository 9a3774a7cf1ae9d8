/*
 * Logs a user in through HttpUserManager and reports the outcome to the login view. Transport
 * errors go to the base presenter's networkError. A response flagged successful passes the
 * returned UserInfo with a localized success string. Any other response reports a fixed
 * invalid-credentials string, whatever message the server sent.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUserManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String identifier, String password) {

        HttpUserManager.getInstance().login(identifier, password, new HttpManager.CallBack<Result<UserInfo>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("登录失败" + e.getMessage());
                networkError(e);
            }

            @Override
            public void onSuccess(Result<UserInfo> result) {
                LogUtils.i("登录返回" + GsonUtil.gsonString(result));
                // A missing view or a null response ends the callback with no view call, so the
                // view is told of neither outcome.
                if (mMvpView == null) {
                    return;
                }

                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    // The text comes from application resources rather than the response, so it
                    // follows the app's language.
                    mMvpView.loginSuccess(result.getObj(), CustomApplication.getInstance().getString(R.string.text_login_succeed));
                } else {

                    mMvpView.loginFailure(CustomApplication.getInstance().getString(R.string.text_identifier_password_invalid));

                }
            }
        });
    }
}
