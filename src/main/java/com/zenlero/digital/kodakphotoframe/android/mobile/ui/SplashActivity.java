package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;

/**
 * The launcher, shown on the splash theme: the first start opens the guide; once the guide's "go"
 * has stored isFrist, a start goes on as "go" does (Main with a saved user, else Login).
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        Class<?> next;
        if (!preferenceUtil.isFrist()) {
            next = GuideActivity.class;
        } else if (preferenceUtil.getUserInfo() != null) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
