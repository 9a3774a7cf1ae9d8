/*
 * Contract between the main screen and its presenter. Deleting a device, querying user info and
 * checking the version each have success and failure callbacks on the view. login and
 * observeDeviceLocalInfo have no view callback declared here.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import android.content.Context;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.UpdateVersionInfo;

import java.util.List;

/**
 * Main: the user's frames, unbinding one, the frames' regions and the newest app version.
 */
public interface MainContract {

    interface View extends MvpView {
        void queryUserInfoSuccess(UserInfo data);

        void queryUserInfoFailure(Throwable ex);

        void deleteDeviceSuccess(Result<Integer> result);

        void deleteDeviceFailure(Throwable ex);

        /**
         * Receives the list of notices, and separately the newest version's code and name.
         */
        void checkNewVersionSuccess(List<UpdateVersionInfo.DataBean> result, int newestVersionCode, String newestVersionName);

        void checkNewVersionFail();
    }

    interface Presenter {
        /**
         * The view hears back through deleteDeviceSuccess with a Result<Integer>, or through
         * deleteDeviceFailure.
         */
        void deleteDevice(String UserID, String SN);

        void login(String username, String password);

        void queryUserInfo(String userId);

        /**
         * The only request here that takes a Context.
         */
        void observeDeviceLocalInfo(Context context);

        void checkNewVersion();
    }
}
