/*
 * Declares three upload requests to a frame: photos, photos through uploadPhotoFileS3, and videos.
 * Each takes the frame serial, the user id and a list of files. All three share one set of View
 * callbacks for progress, success and failure, so a view can't tell from a callback which request
 * it belongs to.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.bean.UploadVideoFile;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

import java.util.List;

/**
 * Sending photos or videos to a frame, with the upload's progress in percent.
 */
public interface UploadPhotoContract {
    interface View extends MvpView {
        void uploadFileSuccess();

        void uploadFileFailure(String msg);

        void uploadFileProgress(int progress);
    }

    interface Presenter {
        void uploadPhotoFile(String deviceSN, String userId, List<UploadPhotoFile> files);

        void uploadPhotoFileS3(String deviceSN, String userId, List<UploadPhotoFile> files);

        void uploadVideoFile(String deviceSN, String userId, List<UploadVideoFile> files);
    }
}
