package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds or unbinds a WeChat account and a mobile; results go to the listener, which must be set
 * before a request.
 */
public class WxBindPresenter {
    /**
     * Shared by bind and unbind and read when each result arrives, so replacing it redirects
     * results still in flight.
     */
    WxBindListener listener;

    public void setListener(WxBindListener listener) {
        this.listener = listener;
    }

    /**
     * Results go to the listener's unbind callbacks.
     */
    public void unbindWx(String userId, String mobile) {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class)
                .wxUnbind(userId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new WxUnbindAction(this), new WxUnbindErrorAction(this));
    }

    /**
     * The bind request, with a JSON body; results go to the bind callbacks.
     */
    public void bindWx(String userId, String mobile, com.google.gson.JsonObject bodyJson) {
        // Unlike the other presenters, this uses createGsonDefaultRetrofit with no parse step, so
        // the listener gets the response map as emitted. bodyJson is a Gson JsonObject, not
        // org.json.
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class)
                .wxBind(userId, mobile, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new WxBindAction(this), new WxBindErrorAction(this));
    }
}
