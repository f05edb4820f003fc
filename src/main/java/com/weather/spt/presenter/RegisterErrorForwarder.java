package com.weather.spt.presenter;

/**
 * Reports a failed registration to the owner's listener.
 */
class RegisterErrorForwarder implements rx.functions.Action1 {
  final UserService owner;
  RegisterErrorForwarder(UserService owner) { this.owner = owner; }
  /**
   * owner.listener is read without a null check, so it must be set before registering.
   */
  public void onError(Throwable throwable) {
    owner.listener.onRegisterError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
