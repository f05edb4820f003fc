/*
 * Sends the logout body through the platform Retrofit on io and observes on the main thread.
 * ResultParser turns the JSON reply into a ResponseResult. The value goes to ResultSuccessAction
 * and any error to ResultErrorAction, and both read this service's listener field.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Logs the user out on the server and reports the parsed response; call setListener first.
 */
public class LogoutService {
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void logout(JSONObject body) {
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).logout(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new ResultParser(this))
                .subscribe(new ResultSuccessAction(this), new ResultErrorAction(this));
    }
}
