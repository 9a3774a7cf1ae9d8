/*
 * Extends the uCrop crop screen: it hides uCrop's toolbar and adds a bottom bar with an optional
 * tag label and cancel/complete buttons inside the photo box. Cancel closes the screen without
 * cropping. Complete calls UCropActivity's cropAndSaveImage. The label text comes from the "tag"
 * intent extra.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlero.digital.kodakphotoframe.android.tmediapicker.R;
import com.yalantis.ucrop.UCropActivity;

public class CropEditActivity extends UCropActivity implements View.OnClickListener {
    private View view;
    private AppCompatTextView tvTag;
    private TextView tvUpload;
    private TextView tvX;
    private String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏顶部标题
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        RelativeLayout photoBoxLayout = findViewById(com.yalantis.ucrop.R.id.ucrop_photobox);
        view = LayoutInflater.from(this).inflate(com.zenlero.digital.kodakphotoframe.android.mobile.R.layout.activity_crop_edit, null, false);
        // The bar is full width and as tall as its content, and is pinned to the bottom of the
        // photo box layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, com.yalantis.ucrop.R.id.ucrop_photobox);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        photoBoxLayout.addView(view, params);
        // init must run before setUI, because setUI uses the views and the tag that init fills in.
        init();
        setUI();
    }

    private void init() {
        tvTag = view.findViewById(com.zenlero.digital.kodakphotoframe.android.mobile.R.id.tv_tag);
        tvUpload = view.findViewById(com.zenlero.digital.kodakphotoframe.android.mobile.R.id.tv_upload);
        tvX = view.findViewById(com.zenlero.digital.kodakphotoframe.android.mobile.R.id.tv_x);
        tvX.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        // The tag extra may be absent, leaving tag null.
        tag = getIntent().getStringExtra("tag");
    }

    private void setUI() {
        getWindow().setStatusBarColor(Color.BLACK);
        tvUpload.setText(com.zenlero.digital.kodakphotoframe.android.mobile.R.string.text_complete);
        tvX.setText(com.zenlero.digital.kodakphotoframe.android.mobile.R.string.text_cancel);
        // A null or empty tag makes the label INVISIBLE, which keeps its space; an empty string is
        // still passed to setText, but it is not shown.
        tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.INVISIBLE : View.VISIBLE);
        if (tag != null) {
            tvTag.setText(tag);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zenlero.digital.kodakphotoframe.android.mobile.R.id.tv_x) {
            finish();
        } else if (id == com.zenlero.digital.kodakphotoframe.android.mobile.R.id.tv_upload) {
            // Complete hands off to uCrop's cropAndSaveImage.
            cropAndSaveImage();
        }
    }
}
