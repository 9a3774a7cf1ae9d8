/*
 * Uploads music files to a frame device through HttpDeviceManager in one request and relays
 * progress and outcome to the attached view. When the result is a success, each file is written to
 * the send-history repository as type 3 with an empty thumbnail path. Failures map to fixed
 * message resources. No compression, cancellation handle or second listener is involved.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import com.zenlero.digital.common.photoframe.bean.UploadMusicFile;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadMusicContract;

import java.util.List;

public class UploadMusicPresenter extends BasePresenter<UploadMusicContract.View> implements UploadMusicContract.Presenter {

    @Override
    public void uploadFile(String deviceSN, String userId, List<UploadMusicFile> files) {
        // Runs asynchronously; files are sent as given, and the same list is read again on success
        // to build the history rows.
        HttpDeviceManager.getInstance().uploadMusicFile(userId, deviceSN, files, new HttpManager.FileCallBack<Result<Object>>() {
            @Override
            public void onProgress(long progress, long total) {
                if (mMvpView == null) {
                    return;
                }
                // Whole percent from long arithmetic: 3 MB of 12 MB gives 25; a zero total would
                // throw ArithmeticException.
                mMvpView.uploadFileProgress((int) (progress * 100 / total));
            }

            @Override
            public void onSuccess(Result<Object> objectResult) {
                LogUtils.i("上传成功" + GsonUtil.gsonString(objectResult));
                // With no view attached, nothing is recorded, so history is saved only while a
                // view is present.
                if (mMvpView == null) {
                    return;
                }
                if (objectResult != null) {
                    // Code "215" gives the frame-space message, and other failure codes the
                    // generic upload-failed text; a null result gets the same generic text.
                    if (objectResult.isSuccess()) {
                        mMvpView.uploadFileSuccess();
                        // One timestamp is shared by every row of this batch.
                        long nowMills = System.currentTimeMillis();
                        for (UploadMusicFile file : files) {
                            HistoryFileInfo info = new HistoryFileInfo();
                            info.setDeviceSn(deviceSN);
                            info.setCreateTime(nowMills);
                            info.setTitle(file.getFileName());
                            info.setType(3);
                            info.setThumbnailsPath("");
                            RepositoryManager.getInstance().getSendHistoryRepository().insert(info);
                        }
                    } else if (objectResult.getCode().equals("215")) {
                        mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_frame_space_no));
                    } else {
                        mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                    }
                } else {
                    mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("上传失败" + e.getMessage());
                if (mMvpView == null) {
                    return;
                }
                // Every transport error is reported as a network error.
                mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_network_error));
            }
        });
    }
}
