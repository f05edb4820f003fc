package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

/**
 * Shows the reset-code reply on the owner's view; the view must be set.
 */
class ResetCodeForwarder implements rx.functions.Action1{
  final PasswordResetPresenter owner;
  ResetCodeForwarder(PasswordResetPresenter owner) { this.owner = owner; }
  public void onResetCode(UserBean bean) {
    owner.view.showResetCodeSent(bean);
  }

  @Override
  public void call(Object o) {
    // A raw Action1; an item that is not a UserBean fails this cast.
    onResetCode((UserBean) o);
  }
}
