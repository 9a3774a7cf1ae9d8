/*
 * A single shared entry point for JPush. init starts the SDK against the application context, and
 * getRegistrationID reads this device's push id. Other code subscribes through the listener list
 * to the registration and custom-message events that JMessageReceiver passes in. Each event goes
 * to every listener, in the order they were added.
 */
package com.zenlero.digital.common.photoframe.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import com.zenlero.digital.common.photoframe.provider.ContextManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 极光相关
 */
public class JPushHelper implements JPushListener {
    /**
     * Copy-on-write, so a listener may add or remove itself during dispatch without a
     * ConcurrentModificationException; each loop walks a snapshot taken when it began.
     */
    private List<JPushListener> jPushListenerList = new CopyOnWriteArrayList<>();

    public static JPushHelper getInstance() {
        return JPushHelperInstance.instance;
    }

    public void init() {
        //调试模式
        JPushInterface.setDebugMode(true);
        // ContextManager.get() throws until ApplicationContextProvider holds a context, so init
        // must run after that point.
        JPushInterface.init(ContextManager.get().getApplication());
    }

    public  String getRegistrationID() {
        return JPushInterface.getRegistrationID(ContextManager.get().getApplication());
    }


    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates the instance exactly once without explicit locking.
     */
    private static class JPushHelperInstance {
        private static final JPushHelper instance = new JPushHelper();
    }


    public void addOnJPushMsgChangListener(JPushListener listener) {
        //如果没有就进行添加
        if (!jPushListenerList.contains(listener)) {
            jPushListenerList.add(listener);
        }
    }

    public void removeOnJPushMsgChangListener(JPushListener listener) {
        if (jPushListenerList.contains(listener)) {
            jPushListenerList.remove(listener);
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        for (JPushListener listener : jPushListenerList) {
            listener.onRegister(context,registrationId);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        for (JPushListener listener : jPushListenerList) {
            listener.onMessage(context,customMessage);
        }
    }


}
