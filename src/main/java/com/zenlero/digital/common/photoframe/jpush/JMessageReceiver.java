/*
 * Receives JPush registration and custom-message callbacks and, after the base-class handling,
 * forwards each one to the JPushHelper singleton, which passes it on to its subscribed listeners.
 */
package com.zenlero.digital.common.photoframe.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送结果接收
 */
public class JMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        JPushHelper.getInstance().onRegister(context,registrationId);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        JPushHelper.getInstance().onMessage(context,customMessage);
    }
}
