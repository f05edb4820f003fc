package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

/**
 * Passes a fetched UserBean to the owner's listener as a user success.
 */
class UserForwarder implements rx.functions.Action1 {
  final UserService owner;
  UserForwarder(UserService owner) { this.owner = owner; }
  public void onUser(UserBean bean) {
    owner.listener.onUserSuccess(bean);
  }

  @Override
  public void call(Object o) {
    onUser((UserBean) o);
  }
}
