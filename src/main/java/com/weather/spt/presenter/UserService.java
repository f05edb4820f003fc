package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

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
     * The JSON reply goes through AuthCodeParser before AuthCodeForwarder or ErrorReporter gets
     * it.
     */
    public void updateWithJson(String url, JSONObject json) {
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).updateWithJson(url, json)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new AuthCodeParser(this))
                .a(new AuthCodeForwarder(this), new ErrorReporter(this));
    }

    /**
     * Uses the Gson retrofit with no parse step; the raw body reaches MapForwarder.
     */
    public void updateWithBody(String url, com.google.gson.y body) {
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class).updateWithBody(url, body)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .a(new MapForwarder(this), new LoginErrorForwarder(this));
    }

    /**
     * The PATCH runs on the converter-based platform retrofit and is parsed with
     * AuthCodeJsonParser.
     */
    public void patchWithBody(String url, com.google.gson.y body) {
        RetrofitClients.createPlatformConvRetrofit().create(UserApi.class).patchWithBody(url, body)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new AuthCodeJsonParser(this))
                .a(new LoginForwarder(this), new ErrorForwarder(this));
    }

    /**
     * The JSON PATCH is parsed with UserJsonParser before it is forwarded.
     */
    public void patchWithJson(String url, JSONObject json) {
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).patchWithJson(url, json)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new UserJsonParser(this))
                .a(new UserForwarder(this), new UserErrorReporter(this));
    }
}
