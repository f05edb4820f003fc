package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each request uses its own Retrofit setup and its own parser and forwarders.
 */
public class UserService {

    AuthCodeCallback listener;
    LoginCallback2 secondaryListener;

    public void setListener(AuthCodeCallback listener) {
        this.listener = listener;
    }

    public void setSecondaryListener(LoginCallback2 secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    /**
     * The JSON reply goes through AuthCodeParser before AuthCodeForwarder or AuthCodeErrorForwarder gets
     * it.
     */
    public void updateWithJson(String url, JSONObject json) {
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).sendVerificationCode(url, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new AuthCodeParser(this))
                .subscribe(new AuthCodeForwarder(this), new AuthCodeErrorForwarder(this));
    }

    /**
     * Uses the Gson retrofit with no parse step; the raw body reaches MapForwarder.
     */
    public void updateWithBody(String url, com.google.gson.JsonObject body) {
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class).sendWxVerificationCode(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new MapForwarder(this), new LoginErrorForwarder(this));
    }

    /**
     * The PATCH runs on the converter-based platform retrofit and is parsed with
     * AuthCodeJsonParser.
     */
    public void patchWithBody(String url, com.google.gson.JsonObject body) {
        RetrofitClients.createPlatformConvRetrofit().create(UserApi.class).wxRegister(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new AuthCodeJsonParser(this))
                .subscribe(new LoginForwarder(this), new ErrorForwarder(this));
    }

    /**
     * The JSON PATCH is parsed with UserJsonParser before it is forwarded.
     */
    public void patchWithJson(String url, JSONObject json) {
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).register(url, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new UserJsonParser(this))
                .subscribe(new UserForwarder(this), new UserErrorReporter(this));
    }
}
