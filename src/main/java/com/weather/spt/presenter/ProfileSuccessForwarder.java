package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

/**
 * Shows a saved profile on the owner's view; the view must be set.
 */
class ProfileSuccessForwarder implements rx.functions.Action1{
  final ProfilePresenter owner;
  ProfileSuccessForwarder(ProfilePresenter owner) { this.owner = owner; }
  public void onProfile(UserBean bean) {
    owner.view.showProfile(bean);
  }

  @Override
  public void call(Object o) {
    onProfile((UserBean) o);
  }
}
