/*
 * Handles callbacks from the JPush SDK. On registration it copies the registration ID that
 * JPushInterface reports onto the saved UserInfo and writes it back through PreferenceUtil. On a
 * custom message it compares the message body against three code strings. Only the unbind code has
 * an effect: it posts an EventCenter with code 1 and no payload to the default EventBus for
 * whatever subscribes there. The file removal and device update codes are only logged.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.jpush.JPushListener;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class JPushMessageCallBack implements JPushListener {
    //解除绑定设备
    public static String unBindByDevice = "7";
    //远程删除相框图片
    public static String fileRemoveByDevice = "8";
    //设备信息更新
    public static String deviceInfoDidUpdate="9";
    @Override
    public void onRegister(Context context, String s) {
        LogUtils.i("[MyReceiver] 接收Registration Id : " + s +" ---- "+ JPushInterface.getRegistrationID(context.getApplicationContext()));
        // The ID stored on the saved user is read back from JPushInterface, not taken from the
        // callback argument. Before any sign in there is no user to store it on.
        UserInfo userInfo = PreferenceUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setJpushId(JPushInterface.getRegistrationID(context.getApplicationContext()));
            PreferenceUtil.getInstance().setUserInfo(userInfo);
        }
      LogUtils.i("注册极光"+s);
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

        LogUtils.i("收到消息"+customMessage.message);
        LogUtils.i("收到消息"+customMessage.extra);

        String message = customMessage.message;
        String extras =customMessage.extra;
        LogUtils.i("[MyReceiver] 接收到推送下来的自定义消息:" + message+"//"+extras);
        if (message.equals(unBindByDevice)){
            LogUtils.i("[MyReceiver] unBindByDevice:" + message+"//"+extras);
            EventBus.getDefault().post(new EventCenter<>(1,null));
        }else if (message.equals(fileRemoveByDevice)){
            LogUtils.i("[MyReceiver] fileRemoveByDevice:" + message+"//"+extras);
        }else if (message.equals(deviceInfoDidUpdate)){
            LogUtils.i("[MyReceiver] deviceInfoDidUpdate:" + message+"//"+extras);
        }

    }
}
