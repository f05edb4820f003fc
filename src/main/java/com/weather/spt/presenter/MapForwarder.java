package com.weather.spt.presenter;

import java.util.HashMap;

/**
 * Passes the raw reply of the WeChat code request to the owner's wxRegisterListener; call casts to
 * HashMap.
 */
class MapForwarder implements rx.functions.Action1 {
  final UserService owner;
  MapForwarder(UserService owner) { this.owner = owner; }
  public void onMap(HashMap<String, Object> map) {
    owner.wxRegisterListener.onWxCodeReply(map);
  }

  @Override
  public void call(Object o) {
    onMap((HashMap) o);
  }
}
