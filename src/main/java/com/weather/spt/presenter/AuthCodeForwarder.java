/*
 * Passes each AuthCodeBean emitted by an auth-code request to the UserService listener's
 * onAuthCodeSuccess; call casts its argument to AuthCodeBean.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.AuthCodeBean;

class AuthCodeForwarder implements rx.functions.Action1 {
  final UserService owner;
  AuthCodeForwarder(UserService owner) { this.owner = owner; }
  public void onAuthCode(AuthCodeBean bean) {
    owner.listener.onAuthCodeSuccess(bean);
  }

  @Override
  public void call(Object o) {
    onAuthCode((AuthCodeBean) o);
  }
}
