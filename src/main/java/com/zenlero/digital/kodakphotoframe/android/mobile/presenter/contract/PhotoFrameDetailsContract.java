/*
 * Declares the frame-details screen's requests and their outcomes. The Presenter fetches the cloud
 * album and the send history and deletes history entries, and the View has a success and a failure
 * method for each of the three.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.SendHistoryInfo;

import java.util.List;

/**
 * A frame's page: its cloud album and the local send history, whose entries can be deleted.
 */
public interface PhotoFrameDetailsContract {
    interface View extends MvpView {
        void getCloudFileSuccess(List<CloudFileItemInfo> cloudFileItemInfoList);

        void getCloudFileFailure(Throwable e);

        void getSendHistorySuccess(List<SendHistoryInfo> sendHistoryInfoList);

        void getSendHistoryFailure(Throwable throwable);

        void deleteSendHistorySuccess();

        /**
         * Unlike the two fetch failures, this one carries no cause, so a view can only show a
         * generic message.
         */
        void deleteSendHistoryFailure();
    }

    interface Presenter {
        void getCloudAlbum(String deviceSN, String userId);

        void deleteSendHistory(List<HistoryFileInfo> historyFileInfoList);

        void getSendHistory(String deviceSN);
    }
}
