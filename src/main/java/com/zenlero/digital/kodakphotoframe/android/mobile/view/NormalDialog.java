/*
 * A confirmation dialog with a title, a message and one or two buttons, built on BaseDialog's
 * layout and init hooks. initDialog loads the default OK and Cancel labels, finds the views, and
 * wires each button to dismiss and then call its listener. Every setter stores its value and calls
 * setViewData, which pushes all fields into whichever views exist. show repeats that push, so
 * values set before the views were found still appear.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.base.view.BaseDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class NormalDialog extends BaseDialog {
    protected String confirmText;
    protected String cancelText;

    protected String title;
    protected String message = "";

    protected TextView mTvCancel;
    protected TextView mTvConfirm;
    protected TextView mTvTitle;
    protected TextView mTvMessage;

    /**
     * Only recorded here. The cancel button's visibility follows the layout until setBtnCount is
     * called.
     */
    protected BtnCount btnCount = BtnCount.One;

    public enum BtnCount {
        /**
         * One hides the cancel button; Tow shows it beside confirm.
         */
        One, Tow
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    protected OnCancelClickListener cancelClickListener;
    protected OnConfirmClickListener confirmClickListener;

    public NormalDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_normal_dialog;
    }

    @Override
    protected void initDialog() {
        // The defaults are assigned here, so a confirm or cancel label set before initDialog runs
        // is replaced by them.
        confirmText = getContext().getString(R.string.text_ok);
        cancelText = getContext().getString(R.string.text_cancel);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // Confirm is null-checked but cancel is not, so the layout must contain tv_cancel.
        if (mTvConfirm != null) {
            // The dialog closes before the callback runs, so a listener that opens another dialog
            // does so after this one is gone.
            mTvConfirm.setOnClickListener(v -> {
                dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                }
            });
        }

        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelClickListener != null) {
                cancelClickListener.onCancelClick();
            }
        });
    }

    public void setBtnCount(BtnCount btnCount) {
        this.btnCount = btnCount;
        // mTvCancel is used without a null check, so this must be called after initDialog has
        // found the view.
        switch (btnCount) {
            case One:
                mTvCancel.setVisibility(View.GONE);
                break;
            case Tow:
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
        setViewData();
    }

    public void setMessage(String message) {
        this.message = message;
        setViewData();
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        setViewData();
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        setViewData();
    }

    @Override
    public void show() {
        super.show();
        setViewData();
    }

    protected void setViewData() {
        if (mTvTitle != null) {
            // The title row is hidden when title is null or empty. The message is always set, and
            // defaults to an empty string.
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mTvTitle.setText(title);
        }

        if (mTvMessage != null) {
            mTvMessage.setText(message);
        }

        if (mTvConfirm != null) {
            mTvConfirm.setText(confirmText);
        }

        if (mTvCancel != null) {
            mTvCancel.setText(cancelText);
        }
    }
}
