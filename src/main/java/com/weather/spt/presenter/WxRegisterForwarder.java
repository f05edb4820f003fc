package com.weather.spt.presenter;

import com.weather.spt.bean.LoginUserBean;

/**
 * Passes a LoginUserBean to the owner's wxRegisterListener as a login success.
 */
class WxRegisterForwarder implements rx.functions.Action1 {
  final UserService owner;
  WxRegisterForwarder(UserService owner) { this.owner = owner; }
  public void onLogin(LoginUserBean bean) {
    owner.wxRegisterListener.onLoginSuccess(bean);
  }

  @Override
  public void call(Object o) {
    // A raw Action1; anything other than a LoginUserBean fails this cast with ClassCastException.
    onLogin((LoginUserBean) o);
  }
}
