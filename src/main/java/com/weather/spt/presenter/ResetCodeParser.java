/*
 * PasswordResetPresenter.sendResetSmsCode uses an instance as its flatMap step. The UserBean items
 * built by ResponseObservables.toObservable go on to ResetCodeForwarder, and failures go to
 * ResetCodeErrorForwarder.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.UserBean;

import org.json.JSONObject;

/**
 * Turns a reset-code response into a UserBean stream.
 */
class ResetCodeParser implements rx.functions.Func1{
  final PasswordResetPresenter owner;
  ResetCodeParser(PasswordResetPresenter owner) { this.owner = owner; }
  public Observable<UserBean> parseUser(JSONObject json) {
    return ResponseObservables.toObservable(json, UserBean.class);
  }

  @Override
  public Object call(Object o) {
    return parseUser((JSONObject) o);
  }
}
