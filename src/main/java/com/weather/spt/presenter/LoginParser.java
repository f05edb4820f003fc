/*
 * flatMap step in LoginService.login: casts each JSON reply and swaps it for the Observable that
 * ResponseObservables.toObservable builds for LoginUserBean, and whatever that Observable emits
 * continues down the chain.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.LoginUserBean;

import org.json.JSONObject;

class LoginParser implements rx.functions.Func1 {
    final LoginService service;

    LoginParser(LoginService service) {
        this.service = service;
    }

    public Observable<LoginUserBean> parseLogin(JSONObject json) {
        return ResponseObservables.toObservable(json, LoginUserBean.class);
    }

    @Override
    public Object call(Object object){
        return this.parseLogin((JSONObject) object);
    }
}
