/*
 * Declares the profile screen's requests: updating the user's info with an icon and nick name,
 * uploading an avatar file, and resetting the password by email or phone number. The View gets an
 * update result as the UserInfo with its Result, or as a Throwable, and a reset result as a
 * message.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;

public interface UserInfoContract {

    interface View extends MvpView {
        void updateInfoSuccess(UserInfo userInfo, Result<String> result);

        void updateInfoFailure(Throwable throwable);

        void resetPassSuccess(String msg);

        void resetPassFailure(String msg);
    }

    interface Presenter {
        void updateUserUserInfo(UserInfo userInfo, String icon, String nickName);

        void updateUserAvatar(UserInfo userInfo, String filePath, String nickName);

        void resetPassByEmail(String email, String password);

        void resetPassByCellNumber(String cellNumber, String password);
    }
}
