/*
 * Adds to the base screen a presenter whose view is this activity, a loading dialog built on first
 * use, and a default network-error reaction that hides the dialog and shows a toast. On teardown
 * the dialog is dismissed before the presenter is detached, and the base teardown runs last.
 */
package com.zenlero.digital.kodakphotoframe.android.base.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.kodakphotoframe.android.base.R;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.ui.MvpView;

/**
 * A screen with a presenter. The presenter is made and attached before the init chain runs and
 * detached when the screen is destroyed.
 */
public abstract class BaseMVPActivity<P extends BasePresenter, B extends ViewBinding> extends BaseAppCompatActivity<B> implements MvpView {

    protected P mPresenter;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and attached before super.onCreate, because the init hooks run inside it and may
        // already call the presenter; createPresenter may return null for a screen that has no
        // presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so that the dialog does not outlive its window.
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected void showLoading() {
        // Built once and reused. Because it cannot be cancelled, back presses do not close it, so
        // every path that shows it must also reach dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.NormalDialog);
            loadingDialog.setContentView(R.layout.layout_progress_dialog);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        dismissLoading();
        Toast.makeText(this, R.string.text_network_error, Toast.LENGTH_SHORT).show();
    }
}
