/*
 * A dialog with a title, one text field and confirm and cancel buttons, which hands the trimmed
 * input to an OnInputClickListener. Each setter stores its value in a field and then calls
 * setViewData, which pushes every stored value onto whichever views have already been found.
 * initData calls setViewData again, so values set earlier are reapplied to the views. Confirm does
 * not close the dialog, while cancel does. dismiss clears the text and title, but the hint and
 * confirm label carry over to the next showing.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.base.view.BaseDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class TitleInputDialog extends BaseDialog {
    private TextView mTv_title, mTvConfirm, mTvCancel;
    private EditText mEt_input;

    private String title;
    private String confirmText;
    private String hint;
    private String text;
    private OnInputClickListener onInputClickListener;

    public TitleInputDialog(Context context) {
        super(context, R.style.NormalDialog);
    }


    @Override
    protected int getContentViewLayoutID()  {
        return R.layout.layout_title_input_dialog;
    }

    @Override
    protected void initDialog() {
        // Sets the default confirm label, replacing any value stored earlier by setConfirmText, so
        // that call only lasts if it is made after this runs.
        confirmText=getContext().getString(R.string.text_ok);
        mTv_title = findViewById(R.id.tv_title);
        mEt_input = findViewById(R.id.et_input);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputClickListener != null) {
                    // The listener gets the text with outer spaces removed (for example "  abc "
                    // becomes "abc"); the dialog stays open, so closing it is up to the listener.
                    onInputClickListener.onConfirmClick(mEt_input.getText().toString().trim());

                }

            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the input field has already been cleared
                // when onCancelClick is called.
                dismiss();
                if (onInputClickListener != null) {
                    onInputClickListener.onCancelClick();
                }
            }
        });



    }

    @Override
    protected void initData() {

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
        // Clearing text and title means a reused dialog opens empty, while hint and confirmText
        // persist.
        text="";
        title="";
        setViewData();

    }

    public void setInputText(String text){
        this.text=text;
        setViewData();

    }
    public void setInputHint(String hint){
       this.hint=hint;
        setViewData();

    }
    public void setTitle(String title){
        this.title=title;
        setViewData();
    }
    public void setConfirmText(String butRightText){
        this.confirmText=butRightText;
        setViewData();
    }


    /**
     * Every view is null-checked because the setters may be called before initDialog has looked
     * the views up; the stored values are applied later.
     */
    private void setViewData(){
        if (mEt_input!=null) {
            mEt_input.setText(text);
            mEt_input.setHint(hint);
        }
        if (mTvConfirm!=null) {
            mTvConfirm.setText(confirmText);
        }

        if (mTv_title!=null) {
            mTv_title.setText(title);
        }



    }

    public void setOnInputClickListener(OnInputClickListener onInputClickListener){
        this.onInputClickListener=onInputClickListener;
    }





    /**
     * onConfirmClick receives the trimmed input, and onCancelClick fires after the dialog has been
     * dismissed.
     */
    public interface OnInputClickListener {
        void onCancelClick();

        void onConfirmClick(String text);

    }

}
