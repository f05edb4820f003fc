/*
 * Success handler of LoginService.wxLogin. That chain has no parse step, so the object the
 * Retrofit call emits is cast directly to WXLoginBean, and any other type throws
 * ClassCastException.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.WXLoginBean;

/**
 * Passes the WeChat login result to wxLoginListener.
 */
class WxLoginSuccessAction implements rx.functions.Action1 {

    final LoginService service;
    WxLoginSuccessAction(LoginService service) {
        this.service = service;
    }

    public void handleWxLogin(WXLoginBean wxLoginBean) {
        service.wxLoginListener.onWxLogin(wxLoginBean);
    }

    @Override
    public void call(Object object){
        this.handleWxLogin( (WXLoginBean) object);
    }
}
