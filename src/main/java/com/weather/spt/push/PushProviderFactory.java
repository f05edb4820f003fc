/*
 * Maps a push type name to its provider: "xiaomi" and "huawei" get their own, and anything else
 * gets JPush.
 */
package com.weather.spt.push;

/**
 * 推送服务工厂类
 */
public class PushProviderFactory {
    public static PushProvider create(String pushType) {
        PushProvider pushProvider;
        // A null pushType throws NullPointerException here, since switching on a String
        // dereferences it.
        switch (pushType) {
            case "xiaomi":
                pushProvider = new MiPushProvider();
                break;
            case "huawei":
                pushProvider = new HuaweiPushProvider();
                break;
            default:
                pushProvider = new JPushProvider();
                break;
        }
        return pushProvider;
    }
}
