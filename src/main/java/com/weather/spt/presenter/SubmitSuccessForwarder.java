/*
 * Success callback of PasswordResetPresenter.submitReset, run on the main thread; it shows each
 * resulting UserBean through the view's showSubmitResult.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

class SubmitSuccessForwarder implements rx.functions.Action1 {
  final PasswordResetPresenter owner;
  SubmitSuccessForwarder(PasswordResetPresenter owner) { this.owner = owner; }
  public void onSubmit(UserBean bean) {
    owner.view.showSubmitResult(bean);
  }

  @Override
  public void call(Object o) {
    onSubmit((UserBean) o);
  }
}
