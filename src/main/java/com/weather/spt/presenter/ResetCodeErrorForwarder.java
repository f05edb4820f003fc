/*
 * Error half of the reset-code request: call casts its argument to Throwable, and owner.view is
 * read at each call, so it must be set by then.
 */
package com.weather.spt.presenter;

/**
 * Shows a reset-code failure on the owner's view.
 */
class ResetCodeErrorForwarder implements rx.functions.Action1{
  final PasswordResetPresenter owner;
  ResetCodeErrorForwarder(PasswordResetPresenter owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.view.showResetCodeError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
