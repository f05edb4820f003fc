/*
 * Adapts an Rx subscriber to TyphoonCallback. Each JSONObject item is logged and passed to
 * onTyphoonData, each error is logged with its message and passed to onTyphoonError, and
 * completion is ignored.
 */
package com.weather.spt.presenter;

import android.util.Log;

import org.json.JSONObject;

final class TyphoonSubscriber extends rx.Subscriber {
    final TyphoonCallback callback;

    TyphoonSubscriber(TyphoonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    public void onTyphoonData(JSONObject json) {
        Log.d("log", "加载台风数据success");
        callback.onTyphoonData(json);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("log", "加载台风数据error:"+throwable.getMessage());
        callback.onTyphoonError(throwable);
    }

    @Override
    public void onNext(Object o) {
        onTyphoonData((JSONObject) o);
    }
}
