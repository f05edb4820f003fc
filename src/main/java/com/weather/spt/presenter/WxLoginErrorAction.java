/*
 * Final error handler of LoginService.wxLogin. The object is cast to Throwable, and
 * wxLoginListener is read when the error arrives, so it must be set by then.
 */
package com.weather.spt.presenter;

/**
 * Sends WeChat login errors on to wxLoginListener.onWxLoginError.
 */
class WxLoginErrorAction implements rx.functions.Action1 {
    final LoginService service;

    WxLoginErrorAction(LoginService service) {
        this.service = service;
    }

    public void handleWxLoginError(Throwable throwable) {
        service.wxLoginListener.onWxLoginError(throwable);
    }

    @Override
    public void call(Object object){
        this.handleWxLoginError((Throwable) object);
    }
}
