package com.weather.spt.presenter;

import b.h_2;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.LoginUserBean;

import org.json.JSONObject;

/**
 * Converts the JSON login response into an observable of LoginUserBean.
 */
class LoginParser implements b.c.f {
    final LoginService service;

    LoginParser(LoginService service) {
        this.service = service;
    }

    public h_2<LoginUserBean> parseLogin(JSONObject json) {
        return ResponseObservables.toObservable(json, LoginUserBean.class);
    }

    @Override
    public Object call(Object object){
        return this.parseLogin((JSONObject) object);
    }
}
