package com.weather.spt.presenter;

import android.util.Log;

import org.json.JSONObject;

/**
 * Relays lead-page responses to the client's dataListener after logging them; onNext accepts only
 * JSONObject.
 */
class LeadPageSubscriber extends rx.Subscriber {
  final WeatherApiClient callback;

  LeadPageSubscriber(WeatherApiClient callback) {
    this.callback = callback;
  }

  @Override
  public void onCompleted() {

  }

  public void onLeadPageData(JSONObject json) {
    Log.d("log", "加载引导页数据success --- " + json);
    callback.dataListener.onSuccess(json);
  }

  @Override
  public void onError(Throwable throwable) {
    Log.d("log", "加载引导页数据error:" + throwable.getMessage());
    callback.dataListener.onError(throwable);
  }

  @Override
  public void onNext(Object o) {
    onLeadPageData((JSONObject) o);
  }
}
