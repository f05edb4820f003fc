package com.weather.spt.presenter;

/**
 * Routes a failure to the owner's wxRegisterListener as a login error.
 */
class WxRegisterErrorForwarder implements rx.functions.Action1 {
  final UserService owner;
  WxRegisterErrorForwarder(UserService owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    // wxRegisterListener is read without a null check, so it must be set first.
    owner.wxRegisterListener.onLoginError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
