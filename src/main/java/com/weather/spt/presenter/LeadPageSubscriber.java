/*
 * Each JSON reply and each error is logged under the tag "log" and then handed to the
 * BackgroundPresenter's adsListener through onSuccess or onError.
 */
package com.weather.spt.presenter;

import android.util.Log;

import org.json.JSONObject;

/**
 * Relays lead-page responses to the client's adsListener after logging them; onNext accepts only
 * JSONObject.
 */
class LeadPageSubscriber extends rx.Subscriber {
  final BackgroundPresenter callback;

  LeadPageSubscriber(BackgroundPresenter callback) {
    this.callback = callback;
  }

  /**
   * Completion is ignored, so adsListener hears only of data or errors.
   */
  @Override
  public void onCompleted() {

  }

  public void onLeadPageData(JSONObject json) {
    Log.d("log", "加载引导页数据success --- " + json);
    callback.adsListener.onSuccess(json);
  }

  @Override
  public void onError(Throwable throwable) {
    Log.d("log", "加载引导页数据error:" + throwable.getMessage());
    callback.adsListener.onError(throwable);
  }

  @Override
  public void onNext(Object o) {
    onLeadPageData((JSONObject) o);
  }
}
