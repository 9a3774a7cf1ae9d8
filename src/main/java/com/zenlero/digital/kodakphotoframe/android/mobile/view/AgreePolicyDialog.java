package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

/**
 * The consent dialog: its message links the privacy policy and the user agreement. It can't be
 * dismissed by Back or an outside tap; only its two buttons close it.
 */
public class AgreePolicyDialog extends NormalDialog {
    private View.OnClickListener privacyPolicyClick;
    private View.OnClickListener userPolicyClick;

    public AgreePolicyDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void setPrivacyPolicyClick(View.OnClickListener privacyPolicyClick) {
        this.privacyPolicyClick = privacyPolicyClick;
    }

    public void setUserPolicyClick(View.OnClickListener userPolicyClick) {
        this.userPolicyClick = userPolicyClick;
    }

    /**
     * The message is built here, after NormalDialog has set its plain one.
     */
    @Override
    protected void setViewData() {
        super.setViewData();
        if (mTvMessage == null) {
            return;
        }
        int linkColor = ContextCompat.getColor(context, R.color.colorPrimary);
        SpanUtils.with(mTvMessage)
                .append(context.getString(R.string.text_agree_policy_a))
                .append(context.getString(R.string.text_agree_privacy_policy_click))
                .setClickSpan(linkColor, true, v -> {
                    if (privacyPolicyClick != null) {
                        privacyPolicyClick.onClick(v);
                    }
                })
                .append(context.getString(R.string.text_agree_policy_b))
                .append(context.getString(R.string.text_agree_user_policy_click))
                .setClickSpan(linkColor, true, v -> {
                    if (userPolicyClick != null) {
                        userPolicyClick.onClick(v);
                    }
                })
                .append(context.getString(R.string.text_agree_policy_c))
                .create();
    }
}
