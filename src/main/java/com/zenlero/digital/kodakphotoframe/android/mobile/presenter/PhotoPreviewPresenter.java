/*
 * Connects the photo preview view to the base presenter. It adds no behavior of its own, so
 * everything it does comes from BasePresenter.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.PhotoPreviewContract;

public class PhotoPreviewPresenter extends BasePresenter<PhotoPreviewContract.View> implements PhotoPreviewContract.Presenter {

}
