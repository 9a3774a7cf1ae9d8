/*
 * Deletes one cloud file through the device HTTP manager and reports the outcome to the attached
 * view. A transport error and a result whose isSuccess is false both end in
 * deleteCouldFileFailure; only a successful result leads to deleteCouldFileSuccess.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.MediaPlayContract;

public class MediaPlayPresenter extends BasePresenter<MediaPlayContract.View> implements MediaPlayContract.Presenter {

    @Override
    public void deleteCouldFile(final CloudFileItemInfo infos) {
        // The response comes back later, so every callback checks mMvpView before using it.
        HttpDeviceManager.getInstance().removeFile(infos, new HttpManager.CallBack<Result<String>>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.i("删除失败" + e.getMessage());
                if (mMvpView != null) {
                    mMvpView.deleteCouldFileFailure();
                }
            }

            @Override
            public void onSuccess(Result<String> result) {
                LogUtils.i("删除成功" + GsonUtil.gsonString(result));
                // The view can detach while the request is in flight; in that case the logged
                // response is dropped and the view is not called.
                if (mMvpView == null)
                    return;
                if (result.isSuccess()) {
                    if(mMvpView!=null) {
                        mMvpView.deleteCouldFileSuccess();
                    }
                } else {
                    if(mMvpView!=null) {
                        mMvpView.deleteCouldFileFailure();
                    }
                }
            }

        });
    }

}
