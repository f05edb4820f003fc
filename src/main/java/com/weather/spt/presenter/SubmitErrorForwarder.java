/*
 * Error callback of PasswordResetPresenter.submitReset: it passes the failure to the view's
 * showSubmitError, so the view must already be set.
 */
package com.weather.spt.presenter;

class SubmitErrorForwarder implements rx.functions.Action1 {
  final PasswordResetPresenter owner;
  SubmitErrorForwarder(PasswordResetPresenter owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.view.showSubmitError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
