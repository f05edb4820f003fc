/*
 * Receives the WXLoginBean from a WeChat login, or the error that ended it.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.WXLoginBean;

public interface WxLoginCallback {
    void onWxLogin(WXLoginBean wxLoginBean);

    void onWxLoginError(Throwable throwable);
}
