/*
 * A dialog with one text field plus confirm and cancel buttons. Confirm passes the trimmed input
 * to the listener without dismissing, leaving the caller to decide when to close. Cancel dismisses
 * first and then notifies. The text, hint and confirm label live in fields and are pushed to the
 * views by setViewData when set, at initData, and after dismiss. Dismiss clears the stored text,
 * so the next showing starts empty.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.base.view.BaseDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class NormalInputDialog extends BaseDialog {
    private String confirmText;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private  String text;
    private  String hint;
    private EditText mEt_input;

    public NormalInputDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_normal_input_dialog;
    }

    @Override
    protected void initDialog() {
        // A confirm label set before initDialog runs is overwritten by this default.
        confirmText = getContext().getString(R.string.text_ok);
        mEt_input = findViewById(R.id.et_input);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputClickListener != null) {
                    // The input is trimmed before delivery, so "  name " arrives as "name". The
                    // dialog stays open, so the listener must call dismiss itself, for example
                    // once validation passes.
                    onInputClickListener.onConfirmClick(mEt_input.getText().toString().trim());
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onInputClickListener != null) {
                    onInputClickListener.onCancelClick();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Pushes any text, hint or label that was set before the views existed.
        setViewData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the text is reset; the hint and confirm label survive into the next showing.
        text = "";
        setViewData();
    }

    public interface OnInputClickListener {
        void onConfirmClick(String input);

        void onCancelClick();
    }

    private OnInputClickListener onInputClickListener;

    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }

    /**
     * Stored even before the field exists; setViewData skips the view until initDialog has found
     * it.
     */
    public  void   setInputText(String text){
        this.text=text;
     setViewData();
    }

    public  void   setInputHint(String hint){
        this.hint=hint;
     setViewData();
    }


    public void setConfirmText(String butRightText) {
        confirmText = butRightText;
        setViewData();
    }

    private void setViewData() {
        if (mEt_input != null) {
            mEt_input.setText(text);
            mEt_input.setHint(hint);
        }

        if (mTvConfirm != null) {
            mTvConfirm.setText(confirmText);
        }
    }

    /**
     * Returns null until initDialog has looked the field up.
     */
    public EditText getEtInput() {
        return mEt_input;
    }
}
