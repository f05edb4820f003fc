/*
 * Passes the map from a successful bind response unchanged to the WxBindPresenter listener's
 * onBound; the listener must be set first.
 */
package com.weather.spt.presenter;

import java.util.HashMap;

class WxBindAction implements rx.functions.Action1<HashMap<String, Object>> {
  final WxBindPresenter presenter;

  WxBindAction(WxBindPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(HashMap<String, Object> stringObjectHashMap) {
      presenter.listener.onBound(stringObjectHashMap);
  }
}
