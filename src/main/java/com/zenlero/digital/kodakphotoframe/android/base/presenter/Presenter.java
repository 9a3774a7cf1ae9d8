package com.zenlero.digital.kodakphotoframe.android.base.presenter;

import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

/**
 * Links a presenter to its view: attachView binds one, detachView releases it.
 */
public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
