/*
 * Listener the Wx forwarders call with a LoginUserBean on login, the raw code reply map, or an
 * error.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.LoginUserBean;

import java.util.HashMap;

public interface WxRegisterCallback {
    void onLoginSuccess(LoginUserBean loginBean);

    void onWxCodeReply(HashMap<String, Object> map);

    void onLoginError(Throwable e);
}
