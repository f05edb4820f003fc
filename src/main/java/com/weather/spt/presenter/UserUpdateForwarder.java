/*
 * Success callback of UserPresenter.updateUser: the updated UserBean goes to showUser, the same
 * method that fetchUser's results use.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

class UserUpdateForwarder implements rx.functions.Action1 {
  final UserPresenter owner;
  UserUpdateForwarder(UserPresenter owner) { this.owner = owner; }
  public void onUser(UserBean bean) {
    owner.view.showUser(bean);
  }

  @Override
  public void call(Object o) {
    onUser((UserBean) o);
  }
}
