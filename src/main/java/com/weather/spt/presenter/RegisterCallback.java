package com.weather.spt.presenter;

import com.weather.spt.bean.AuthCodeBean;
import com.weather.spt.bean.UserBean;

/**
 * Receives the results of an auth-code request and a registration, one success and one error method
 * for each.
 */
public interface RegisterCallback {
    /**
     * RegisterForwarder and RegisterErrorForwarder call only the registration pair, never the
     * auth-code pair.
     */
    void onAuthCodeSuccess(AuthCodeBean authCodeBean);

    void onAuthCodeError(Throwable e);

    void onRegistered(UserBean userBean);

    void onRegisterError(Throwable e);
}
