/*
 * Keeps a reference to the attached view between attachView and detachView and forwards network
 * errors to it.
 */
package com.zenlero.digital.kodakphotoframe.android.base.presenter;

import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

public class BasePresenter<T extends MvpView> implements Presenter<T> {
    protected T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public void networkError(Throwable throwable) {
        // After detachView the view is null, so errors are dropped.
        if (mMvpView == null)
            return;
        mMvpView.onNetworkError(throwable);
    }
}
