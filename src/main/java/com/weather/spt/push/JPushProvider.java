/*
 * Sets up JPush and reads its registration ID for the PushProvider flow.
 */
package com.weather.spt.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送服务
 *
 */
public class JPushProvider extends PushProvider {

    @Override
    public void initPush(Context context) {
        Log.i("MyJPush", "initPush: 初始化极光推送");
        // Debug logging is turned off, and at most 10 JPush notifications are kept on screen,
        // before init starts the SDK.
        JPushInterface.setDebugMode(false);
        // 设置最多可显示几条推送的通知
        JPushInterface.setLatestNotificationNumber(context, 10);

        JPushInterface.init(context);
        JPushInterface.initCrashHandler(context);
    }

    @Override
    public String fetchRegId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
