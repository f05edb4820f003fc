/*
 * Success callback of UserPresenter.fetchUser: it shows each UserBean through the view's showUser
 * on the main thread.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

class UserSuccessForwarder implements rx.functions.Action1 {
  final UserPresenter owner;
  UserSuccessForwarder(UserPresenter owner) { this.owner = owner; }
  public void onUser(UserBean bean) {
    owner.view.showUser(bean);
  }

  @Override
  public void call(Object o) {
    onUser((UserBean) o);
  }
}
