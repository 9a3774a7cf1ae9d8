package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

/**
 * Binding a frame to the user, by its SN (scanned QR code) or by the code the frame shows.
 */
public interface DeviceBindContract {

    interface View extends MvpView {
        void bindDeviceSuccess(BindPair bindPair, String message);

        void bindDeviceFailure(String message);
    }

    interface Presenter {
        void bindDeviceSn(String userId, String deviceSN);

        void bindDeviceCode(String userId, String deviceCode);
    }
}
