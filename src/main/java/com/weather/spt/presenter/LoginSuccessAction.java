/*
 * Success handler for LoginService.login: clears GlobalCache.isDataLoaded, then hands the
 * LoginUserBean to the service's callback.
 */
package com.weather.spt.presenter;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.LoginUserBean;

class LoginSuccessAction implements rx.functions.Action1 {
    final LoginService service;

    LoginSuccessAction(LoginService service) {
        this.service = service;
    }

    public void handleLogin(LoginUserBean loginUserBean) {
        // The flag is reset before the callback, so code the callback runs already sees the data
        // marked as not loaded.
        GlobalCache.isDataLoaded = false;
        service.callback.onLogin(loginUserBean);
    }

    @Override
    public void call(Object object){
        this.handleLogin((LoginUserBean) object);
    }
}
