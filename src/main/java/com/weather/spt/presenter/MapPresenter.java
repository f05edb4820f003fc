package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches map points; results go to the listener, which must be set before a query.
 */
public class MapPresenter {
    MapListener listener;

    public void setListener(MapListener listener) {
        this.listener = listener;
    }

    /**
     * Results go to the listener's save callbacks, not its load callbacks.
     */
    public void queryData(String token, String city) {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class)
                .wxUnbind(token, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new MapSaveAction(this), new MapSaveErrorAction(this));
    }

    /**
     * Same request with a JSON body; results go to the load callbacks.
     */
    public void queryDataWithBody(String token, String city, com.google.gson.JsonObject bodyJson) {
        RetrofitClients.createGsonDefaultRetrofit().create(UserApi.class)
                .wxBind(token, city, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new MapLoadAction(this), new MapLoadErrorAction(this));
    }
}
