package com.zenlero.digital.common.photoframe.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;

/**
 * What JMessageReceiver hands on through JPushHelper: the registration and custom messages.
 */
public interface JPushListener {
    void onRegister(Context context, String registrationId);

    void onMessage(Context context, CustomMessage customMessage);
}
