/*
 * Login contract: the presenter logs in with an identifier and a password, and the view receives
 * either the user with a message or a failure message.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

public interface LoginContract {

    interface View extends MvpView {
        void loginSuccess(UserInfo info, String message);

        void loginFailure(String message);
    }

    interface Presenter {
        void login(String identifier, String password);
    }
}
