package com.zenlero.digital.kodakphotoframe.android.base.ui;

/**
 * The view side of a presenter. Every contract's View extends it.
 */
public interface MvpView {
    void onNetworkError(Throwable throwable);
}
