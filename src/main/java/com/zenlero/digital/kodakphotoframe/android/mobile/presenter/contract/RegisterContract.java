/*
 * Declares the account screen's requests: sending and checking an email captcha, registering,
 * updating the profile or avatar, and resetting the password by email or by phone number. The View
 * has one success and one failure method for each kind of outcome, so both update requests and
 * both reset requests share a single pair on the View.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

public interface RegisterContract {

    interface View extends MvpView {
        void emailCaptchaSuccess(String msg);

        void emailCaptchaFailure(String msg);

        void emailCaptchaCheckSuccess(String msg);

        void emailCaptchaCheckFailure(String msg);

        /**
         * A successful registration hands back the resulting UserInfo along with the message.
         */
        void registerSuccess(UserInfo userInfo, String msg);

        void registerFailure(String msg);

        void updateInfoSuccess(UserInfo userInfo, String msg);

        void updateInfoFailure(String msg);

        void resetPassSuccess(String msg);

        void resetPassFailure(String msg);
    }

    interface Presenter {
        void emailCaptcha(String emailAddress);

        void emailCaptchaCheck(String emailAddress, String captchaCode);

        void registerUser(UserInfo userInfo);

        void updateUserAvatar(UserInfo userInfo, String filePath, String nickName);

        void updateUserUserInfo(UserInfo userInfo);

        void resetPassByEmail(String email, String password);

        void resetPassByCellNumber(String cellNumber, String password);
    }
}
