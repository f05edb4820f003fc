package com.weather.spt.presenter;

import java.util.HashMap;

/**
 * Passes the raw reply of the WeChat code request to the owner's wxRegisterListener; call casts to
 * HashMap.
 */
class WxCodeReplyForwarder implements rx.functions.Action1 {
  final UserService owner;
  WxCodeReplyForwarder(UserService owner) { this.owner = owner; }
  public void onWxCodeReply(HashMap<String, Object> map) {
    owner.wxRegisterListener.onWxCodeReply(map);
  }

  @Override
  public void call(Object o) {
    // Unchecked cast: the key and value types of the map are not verified here.
    onWxCodeReply((HashMap) o);
  }
}
