/*
 * Error callback for an auth-code request: it passes the failure to the UserService listener's
 * onAuthCodeError.
 */
package com.weather.spt.presenter;

class AuthCodeErrorForwarder implements rx.functions.Action1 {
  final UserService owner;
  AuthCodeErrorForwarder(UserService owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.listener.onAuthCodeError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
