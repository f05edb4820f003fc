/*
 * Untyped Action1 for the registration success path: call casts the emitted value to UserBean, and
 * onRegistered reads owner.listener at that moment.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

/**
 * Passes the registered UserBean to the owner's listener.
 */
class RegisterForwarder implements rx.functions.Action1 {
  final UserService owner;
  RegisterForwarder(UserService owner) { this.owner = owner; }
  public void onRegistered(UserBean bean) {
    owner.listener.onRegistered(bean);
  }

  @Override
  public void call(Object o) {
    onRegistered((UserBean) o);
  }
}
