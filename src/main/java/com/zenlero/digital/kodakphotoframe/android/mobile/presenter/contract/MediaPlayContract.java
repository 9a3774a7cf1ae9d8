package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

/**
 * Playing or viewing one cloud file, and deleting it on the service.
 */
public interface MediaPlayContract {
    interface View extends MvpView {
        void deleteCouldFileSuccess();

        void deleteCouldFileFailure();
    }

    interface Presenter {
        void deleteCouldFile(CloudFileItemInfo infos);
    }
}
