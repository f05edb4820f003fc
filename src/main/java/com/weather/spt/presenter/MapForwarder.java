package com.weather.spt.presenter;

import java.util.HashMap;

/**
 * Passes a raw login map to the owner's secondaryListener; call casts to HashMap.
 */
class MapForwarder implements rx.functions.Action1 {
  final UserService owner;
  MapForwarder(UserService owner) { this.owner = owner; }
  public void onMap(HashMap<String, Object> map) {
    owner.secondaryListener.onLoginData(map);
  }

  @Override
  public void call(Object o) {
    onMap((HashMap) o);
  }
}
