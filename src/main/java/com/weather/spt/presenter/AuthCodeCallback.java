package com.weather.spt.presenter;

import com.weather.spt.bean.AuthCodeBean;
import com.weather.spt.bean.UserBean;

/**
 * Receives the results of an auth-code request and a user-info request, one success and one error
 * method for each.
 */
public interface AuthCodeCallback {
    void onAuthCodeSuccess(AuthCodeBean authCodeBean);

    void onAuthCodeError(Throwable e);

    void onUserSuccess(UserBean userBean);

    void onUserError(Throwable e);
}
