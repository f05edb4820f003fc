/*
 * Receives the parsed LoginUserBean after a phone login, or the error that ended it.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.LoginUserBean;

public interface LoginCallback {
    void onLogin(LoginUserBean loginUserBean);

    void onLoginError(Throwable throwable);
}
