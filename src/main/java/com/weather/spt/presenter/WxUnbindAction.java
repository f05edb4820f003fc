/*
 * Passes the map from a successful unbind response unchanged to the listener's onUnbound; set the
 * presenter's listener before unbinding.
 */
package com.weather.spt.presenter;

import java.util.HashMap;

class WxUnbindAction implements rx.functions.Action1<HashMap<String, Object>> {
  final WxBindPresenter presenter;

  WxUnbindAction(WxBindPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(HashMap<String, Object> stringObjectHashMap) {
      presenter.listener.onUnbound(stringObjectHashMap);
  }
}
