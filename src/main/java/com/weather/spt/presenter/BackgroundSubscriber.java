/*
 * Receives the background request's result on the main thread and forwards it through the
 * presenter's listener field. An error is logged and sent to onError; each emitted value is cast
 * to JSONObject, logged and sent to onSuccess.
 */
package com.weather.spt.presenter;

import android.util.Log;

import org.json.JSONObject;

/**
 * Subscriber for the weather background request; both outcomes go to BackgroundPresenter.listener.
 */
class BackgroundSubscriber extends rx.Subscriber {
    final BackgroundPresenter listener;

    BackgroundSubscriber(BackgroundPresenter listener) {
        this.listener = listener;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.d("log", "加载背景图数据error:" + e.getMessage());
        listener.listener.onError(e);
    }

    public void handleBackground(JSONObject json) {
        Log.d("log", "加载背景图数据success --- " + json);
        listener.listener.onSuccess(json);
    }

    @Override
    public void onNext(Object json) {
        // A value of any other type throws ClassCastException here.
        this.handleBackground((JSONObject) json);
    }
}
