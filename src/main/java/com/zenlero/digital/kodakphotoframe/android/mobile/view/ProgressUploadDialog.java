/*
 * An upload progress dialog with a percentage title, a progress bar and an optional cancel button.
 * initDialog finds the views, initData renders the stored progress, and initListener forwards
 * cancel taps to a listener without dismissing. setProgress stores the value and, once the views
 * exist, updates both the bar and the formatted title, so it can be called before or after the
 * views are created.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zenlero.digital.kodakphotoframe.android.base.view.BaseDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class ProgressUploadDialog extends BaseDialog {
    private ProgressBar mPb_progress;
    private TextView mTv_Title;
    private AppCompatButton btnCancel;
    private String title;
    /**
     * Kept so initData can render a value set before the views existed.
     */
    private int progress=0;
    private  View viewTitleBg;
    public ProgressUploadDialog(Context context) {
        super(context, R.style.NormalDialog);
        title="";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_progress_upload_dialog;
    }

    @Override
    protected void initDialog() {
        mPb_progress = findViewById(R.id.pb_progress);
        mTv_Title = findViewById(R.id.tv_title);
        btnCancel = findViewById(R.id.btn_cancel);
        viewTitleBg=findViewById(R.id.view_titleBg);
    }

    @Override
    protected void initData() {
        // Formats the percentage into the string resource, e.g. progress 42 gives the argument
        // "42%".
        title=context.getString(R.string.text_uploading_progress,progress+"%");
        mTv_Title.setText(title);
        mPb_progress.setProgress(progress);
    }

    @Override
    protected void initListener() {

        // Only notifies the listener; closing the dialog is left to the caller.
        btnCancel.setOnClickListener(view -> {
            if (onCancelClickListener!=null){
                onCancelClickListener.onCancelClick();
            }
        });
    }
    /**
     * hideCancel and showCancel touch the views without null checks, so they work only after
     * initDialog.
     */
    public  void   hideCancel(){
        viewTitleBg.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
    }
    public  void  showCancel(){
        viewTitleBg.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    public  void   setProgress(int  progress){
        this.progress=progress;
        // The value is not clamped here. ProgressBar limits the bar to its own range, but the
        // title shows the raw number, e.g. 120 displays "120%".
        this.title= context.getString(R.string.text_uploading_progress,progress+"%");
        if (mPb_progress!=null){
            mPb_progress.setProgress(progress);
        }
        if (mTv_Title!=null){
            mTv_Title.setText(title);
        }

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public  interface OnCancelClickListener{
        void  onCancelClick();
    }
    private   OnCancelClickListener onCancelClickListener;
    public  void  setOnCancelClickListener(OnCancelClickListener  onCancelClickListener){
        this.onCancelClickListener=onCancelClickListener;
    }
}
