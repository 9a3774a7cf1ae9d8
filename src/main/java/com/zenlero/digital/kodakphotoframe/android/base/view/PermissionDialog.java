/*
 * Shows a permission message with cancel and confirm actions: cancel dismisses the dialog, while
 * confirm only forwards to the registered OnConfirmClickListener and does not dismiss.
 */
package com.zenlero.digital.kodakphotoframe.android.base.view;

import android.content.Context;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.base.R;

public class PermissionDialog extends BaseDialog {
    private OnConfirmClickListener confirmClickListener;
    private TextView tvContent;
    public PermissionDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.permission_dialog;
    }

    @Override
    protected void initDialog() {
        tvContent = findViewById(R.id.tv_message);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // With no listener set, the confirm click does nothing and the dialog stays open.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirmClick();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Writes into the view looked up in initDialog, so it must be called after that lookup; before
     * it, tvContent is null.
     */
    public void setContent(String content){
        tvContent.setText(content);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
