/*
 * Serves the main screen over the HTTP managers: it unbinds devices, queries user info, uploads
 * the JPush registration ID and checks for an app update. From construction it also keeps
 * LocaleDataSp in step with the locally stored device list. Callbacks that report to the view
 * check mMvpView first and drop the result when it is null. updateJPushId reports nothing and only
 * logs, and login is empty.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.Repository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.UpdateVersionInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUpdateManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUserManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.MainContract;

import java.util.List;
import java.util.Locale;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void deleteDevice(String UserID, String SN) {

        // On a reply flagged successful the view gets deleteDeviceSuccess with null. A failed
        // reply is wrapped in a Throwable carrying the server message, so both failure kinds share
        // deleteDeviceFailure. A null reply produces no view call.
        HttpDeviceManager.getInstance().unBindDevice(UserID, SN, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("解除绑定设备失败"+e.getMessage());
                if (mMvpView == null) {
                    return;
                }
                mMvpView.deleteDeviceFailure(e);
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("解除设备成功" + GsonUtil.gsonString(result));

                if (mMvpView == null) {
                    return;
                }

                if (result != null) {

                    if (result.isSuccess()) {
                        mMvpView.deleteDeviceSuccess(null);
                    } else {

                        mMvpView.deleteDeviceFailure(new Throwable(result.getMsg()));

                    }
                }


            }
        });
    }

    /**
     * The repository query starts here, before any view is attached. Its callback keeps the given
     * context to reach LocaleDataSp whenever a result arrives.
     */
    public MainPresenter(Context context) {
        observeDeviceLocalInfo(context);
    }

    @Override
    public void login(String username, String password) {

    }

    @Override
    public void queryUserInfo(String userId) {
        Log.d("userId",userId);

        HttpUserManager.getInstance().queryUserInfo(userId, new HttpManager.CallBack<Result<UserInfo>>() {
            @Override
            public void onError(Throwable e) {
                if (mMvpView == null) {
                    return;
                }
                LogUtils.i("查询用户信息失败"+e.getMessage());
                mMvpView.queryUserInfoFailure(e);
            }

            @Override
            public void onSuccess(Result<UserInfo> result) {
                if (mMvpView == null) {
                    return;
                }

                // Same pattern as unbinding: a failed reply becomes a Throwable with the server
                // message, and a null reply is ignored.
                if(result!=null){
                    if (result.isSuccess() ) {
                        mMvpView.queryUserInfoSuccess(result.getObj());
                    } else {
                        mMvpView.queryUserInfoFailure( new Throwable(result.getMsg()));
                    }
                    LogUtils.i("查询用户信息成功" + GsonUtil.gsonString(result));
                }
            }
        });
    }

    /**
     * Mutates the caller's UserInfo before sending the whole object to updateUserInfo, so the
     * caller sees the new ID even if the upload fails. Neither outcome reaches the view.
     */
    public void updateJPushId(UserInfo userInfo, String jpushId) {
        LogUtils.i("更新极光Id");
        userInfo.setJpushId(jpushId);
        HttpUserManager.getInstance().updateUserInfo(userInfo, new HttpManager.CallBack<Result<String>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("更新极光Id信息失败");
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("更新极光Id信息成功");
            }
        });
    }


    @Override
    public void observeDeviceLocalInfo(Context context) {
        RepositoryManager.getInstance().getDeviceLocalRepository().queryAll(new Repository.ObservableCallBack<List<DeviceLocal>>() {
            @Override
            public void onResult(List<DeviceLocal> result) {
                // A fresh map keyed by serial number is built on each result and handed over
                // whole. If two stored devices share a serial number, the later one in the list
                // wins.
                ArrayMap<String, Locale> localeData = new ArrayMap<>();
                for (DeviceLocal deviceLocal : result) {
                    localeData.put(deviceLocal.getSn(), deviceLocal.getLocale());
                }
                LocaleDataSp.getInstance(context).setLocaleData(localeData);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void checkNewVersion() {
        Log.d("测试", "checkNewVersion: ");
        // This callback receives UpdateVersionInfo directly rather than a Result wrapper, so
        // success is judged by its message text instead of isSuccess.
        HttpUpdateManager.getInstance().checkNewVersion(new HttpManager.CallBack<UpdateVersionInfo>() {
            @Override
            public void onError(Throwable e) {
                if (mMvpView == null) {
                    return;
                }
                mMvpView.checkNewVersionFail();
            }

            @Override
            public void onSuccess(UpdateVersionInfo updateVersionInfo) {
                if (mMvpView == null) {
                    return;
                }
                // The comparison ignores case, so "Success" also counts. On success the whole data
                // list is passed along with the version code and name taken from its first entry.
                if(updateVersionInfo.getMessage().equalsIgnoreCase("success")) {
                     List<UpdateVersionInfo.DataBean> result = updateVersionInfo.getData();
                    mMvpView.checkNewVersionSuccess(result, result.get(0).getVersionCode(), result.get(0).getVersionName());
                }else{
                    mMvpView.checkNewVersionFail();
                }
            }
        });
    }
}
