/*
 * A Func1 for UserService that turns a JSON reply into a LoginUserBean stream through
 * ResponseObservables.toObservable; call casts its input to JSONObject.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.LoginUserBean;

import org.json.JSONObject;

class WxRegisterParser implements rx.functions.Func1 {
  final UserService owner;
  WxRegisterParser(UserService owner) { this.owner = owner; }
  public Observable<LoginUserBean> parseAuthCode(JSONObject json) {
    return ResponseObservables.toObservable(json, LoginUserBean.class);
  }

  @Override
  public Object call(Object o) {
    return parseAuthCode((JSONObject) o);
  }
}
