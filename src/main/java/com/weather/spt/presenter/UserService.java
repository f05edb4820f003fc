/*
 * Starts the verification-code and registration requests for phone and WeChat users. Each runs on
 * the io scheduler and is observed on the main thread. The phone flows and the WeChat registration
 * put a parser in a flatMap before the forwarders, while the WeChat code request forwards the raw
 * reply. Every forwarder and parser is built with this service, whose listener and
 * wxRegisterListener fields are set only through the two setters.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserService {

    RegisterCallback listener;
    WxRegisterCallback wxRegisterListener;

    public void setListener(RegisterCallback listener) {
        this.listener = listener;
    }

    public void setWxRegisterListener(WxRegisterCallback wxRegisterListener) {
        this.wxRegisterListener = wxRegisterListener;
    }

    /**
     * The JSON reply goes through AuthCodeParser before AuthCodeForwarder or AuthCodeErrorForwarder
     * gets it.
     */
    public void sendVerificationCode(String clientId, JSONObject json) {
        // clientId and json reach the API unchanged; because flatMap follows observeOn,
        // AuthCodeParser runs on the main thread.
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).sendVerificationCode(clientId, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new AuthCodeParser(this))
                .subscribe(new AuthCodeForwarder(this), new AuthCodeErrorForwarder(this));
    }

    /**
     * Uses the Gson retrofit with no parse step; the raw body reaches WxCodeReplyForwarder.
     */
    public void sendWxVerificationCode(String clientId, com.google.gson.JsonObject body) {
        // A network or conversion error here goes straight to WxCodeErrorForwarder, since no parse
        // step sits between them.
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class).sendWxVerificationCode(clientId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new WxCodeReplyForwarder(this), new WxCodeErrorForwarder(this));
    }

    /**
     * The WeChat registration runs on the converter-based platform retrofit and is parsed with
     * WxRegisterParser.
     */
    public void wxRegister(String mobile, com.google.gson.JsonObject body) {
        // This is the only method that uses createPlatformConvRetrofit; its parse step also runs
        // on the main thread, after observeOn.
        RetrofitClients.createPlatformConvRetrofit().create(UserApi.class).wxRegister(mobile, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new WxRegisterParser(this))
                .subscribe(new WxRegisterForwarder(this), new WxRegisterErrorForwarder(this));
    }

    /**
     * The registration reply is parsed with RegisterParser before it is forwarded.
     */
    public void register(String mobile, JSONObject json) {
        // Any exception thrown inside RegisterParser also ends at RegisterErrorForwarder, because
        // an error in a flatMap function becomes the stream's error.
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).register(mobile, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new RegisterParser(this))
                .subscribe(new RegisterForwarder(this), new RegisterErrorForwarder(this));
    }
}
