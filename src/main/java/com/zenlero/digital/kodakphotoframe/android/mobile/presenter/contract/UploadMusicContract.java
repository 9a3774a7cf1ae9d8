/*
 * Declares one music upload request and the View callbacks that report its progress, success or
 * failure.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.UploadMusicFile;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

import java.util.List;

/**
 * Sending songs to a frame, with the upload's progress and outcome.
 */
public interface UploadMusicContract {
    interface View extends MvpView {
        void uploadFileSuccess();

        void uploadFileFailure(String msg);

        void uploadFileProgress(int percent);
    }

    interface Presenter {
        /**
         * A single call carries a whole list of songs for one frame, named by its serial, on
         * behalf of one user id.
         */
        void uploadFile(String deviceSN, String userId, List<UploadMusicFile> files);
    }
}
