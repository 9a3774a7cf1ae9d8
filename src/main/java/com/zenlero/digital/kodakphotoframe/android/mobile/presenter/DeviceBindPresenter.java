/*
 * Binds a photo frame to a user account either by serial number or by a device code, sending the
 * request through HttpDeviceManager. Both paths handle the outcome the same way. A transport error
 * reports the exception message through bindDeviceFailure. A response flagged successful passes
 * its BindPair and message to bindDeviceSuccess, and a response flagged failed passes the server
 * message to bindDeviceFailure. Every callback first checks mMvpView, so results arriving while no
 * view is attached are dropped after logging.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.DeviceBindContract;

public class DeviceBindPresenter extends BasePresenter<DeviceBindContract.View> implements DeviceBindContract.Presenter {

    @Override
    public void bindDeviceSn(String userId, String deviceSN) {
        HttpDeviceManager.getInstance().bindDeviceSn(userId, deviceSN,  new HttpManager.CallBack<Result<BindPair>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("绑定设备失败" + e.getMessage());
                if (mMvpView == null) {
                    return;
                }
                mMvpView.bindDeviceFailure(e.getMessage());
            }

            @Override
            public void onSuccess(Result<BindPair> result) {
                LogUtils.i("绑定设备成功" + GsonUtil.gsonString(result));
                if (mMvpView == null) {
                    return;
                }

                // A null response body gives the view no callback at all, neither success nor
                // failure, so any loading state it shows is left as it is.
                if (result == null) {
                    return;
                }
                // isSuccess decides the branch, and the server's message is passed in both cases,
                // so its text reaches the view unchanged.
                if (result.isSuccess()) {
                    mMvpView.bindDeviceSuccess(result.getObj(), result.getMsg());
                } else {

                    mMvpView.bindDeviceFailure(result.getMsg());

                }
            }
        });
    }

    @Override
    public void bindDeviceCode(String userId, String deviceCode) {
        LogUtils.i("用户ID：" + userId+"--绑定设备号 :" + deviceCode);

        // Same handling as the serial number path above; only the request sent differs. A change
        // to how results reach the view must be made in both callbacks.
        HttpDeviceManager.getInstance().bindDeviceCode(userId, deviceCode, new HttpManager.CallBack<Result<BindPair>>() {
            @Override
            public void onError(Throwable e) {
             LogUtils.i("绑定设备失败" + e.getMessage());
                if (mMvpView == null) {
                    return;
                }
                mMvpView.bindDeviceFailure(e.getMessage());
            }

            @Override
            public void onSuccess(Result<BindPair> result) {
                LogUtils.i("绑定设备成功" + GsonUtil.gsonString(result));
                if (mMvpView == null) {
                    return;
                }

                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    mMvpView.bindDeviceSuccess(result.getObj(), result.getMsg());
                } else {

                    mMvpView.bindDeviceFailure(result.getMsg());

                }
            }
        });
    }


    private HttpManager.CallBack<Result<BindPair>> resultCallBack = new HttpManager.CallBack<Result<BindPair>>() {
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(Result<BindPair> bindPairResult) {

        }
    };
}
