/*
 * A Func1 that turns an auth-code JSON reply into an AuthCodeBean stream through
 * ResponseObservables.toObservable. call casts its input to JSONObject, so any other input throws
 * ClassCastException.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.AuthCodeBean;

import org.json.JSONObject;

class AuthCodeParser implements rx.functions.Func1 {
  final UserService owner;
  AuthCodeParser(UserService owner) { this.owner = owner; }
  public Observable<AuthCodeBean> parseAuthCode(JSONObject json) {
    return ResponseObservables.toObservable(json, AuthCodeBean.class);
  }

  @Override
  public Object call(Object o) {
    return parseAuthCode((JSONObject) o);
  }
}
