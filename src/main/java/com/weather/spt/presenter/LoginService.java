/*
 * Runs phone and WeChat logins against different Retrofit clients, each subscribed on io and
 * observed on the main thread. login sends the JSON reply through LoginParser and then to
 * LoginSuccessAction or LoginErrorAction, which use callback. wxLogin sends the reply straight to
 * WxLoginSuccessAction or WxLoginErrorAction, which use wxLoginListener. The matching setter must
 * run before a reply arrives.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginService {

    LoginCallback callback;

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void wxLogin(com.google.gson.JsonObject body) {
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class).wxLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new WxLoginSuccessAction(this), new WxLoginErrorAction(this));
    }

    public void login(String mobile, JSONObject json) {
        // flatMap comes after observeOn, so LoginParser runs on the main thread.
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).login(mobile, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new LoginParser(this))
                .subscribe(new LoginSuccessAction(this), new LoginErrorAction(this));
    }

    WxLoginCallback wxLoginListener;

    public void setWxLoginListener(WxLoginCallback wxLoginListener) {
        this.wxLoginListener = wxLoginListener;
    }
}
