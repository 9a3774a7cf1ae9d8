package com.zenlero.digital.kodakphotoframe.android.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * A dialog whose views exist once the constructor returns: the layout is set and initDialog,
 * initData and initListener have run, so callers may configure it before show().
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(getContentViewLayoutID());
        initDialog();
        initData();
        initListener();
    }

    /**
     * For dialogs over full-screen activities: the dialog's window hides the status bar too.
     */
    public void setHideStatusBar(boolean hideStatusBar) {
        if (hideStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initDialog();

    protected abstract void initData();

    protected abstract void initListener();
}
