/*
 * Displays a bundled HTML document chosen by the int extra "type". getBundleExtras stores the
 * type, init binds the views and wires the back arrow to onViewClicked, and initView sets the
 * title and loads the matching asset page into the CustomWebView. initView depends on type having
 * been read from the extras first.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityAgreementBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.CustomWebView;

/**
 * Shows a document that ships with the app (assets): "type" 1 the privacy policy, 2 the user
 * agreement.
 */
public class AgreementActivity extends BaseAppCompatActivity<ActivityAgreementBinding> {

    ImageView ivReturn;
    TextView tvTitle;
    CustomWebView wbContent;

    /**
     * 1 selects the privacy policy and 2 the user agreement; any other value shows neither.
     */
    private int type;

    @Override
    protected ActivityAgreementBinding getViewBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "type" key yields 0, which matches neither branch in initView and leaves the
        // title and page untouched.
        type = extras.getInt("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ivReturn = getBinding().ivReturn;
        tvTitle = getBinding().tvTitle;
        wbContent = getBinding().wbContent;
        ivReturn.setOnClickListener(v -> onViewClicked());
    }

    @Override
    protected void initView() {
        if (type == 1) {
            tvTitle.setText(R.string.text_privacy_policy);
            wbContent.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            tvTitle.setText(R.string.text_user_agreement);
            wbContent.loadUrl("file:///android_asset/user_agreement.html");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Handler for the back arrow; it simply closes the screen.
     */
    void onViewClicked() {
        finish();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
