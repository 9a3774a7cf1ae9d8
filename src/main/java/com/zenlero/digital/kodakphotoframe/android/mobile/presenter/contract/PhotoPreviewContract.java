package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

/**
 * The preview screen; its upload runs through UploadFilePresenter's callback, so nothing is added here.
 */
public interface PhotoPreviewContract {
    interface View extends MvpView {
    }

    interface Presenter {
    }
}
