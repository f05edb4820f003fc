package com.weather.spt.presenter;

/**
 * Routes a failed WeChat code request to the owner's wxRegisterListener as a login error.
 */
class WxCodeErrorForwarder implements rx.functions.Action1 {
  final UserService owner;
  WxCodeErrorForwarder(UserService owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    // Reported as a login error, so the listener cannot tell this failure from a registration one.
    owner.wxRegisterListener.onLoginError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
