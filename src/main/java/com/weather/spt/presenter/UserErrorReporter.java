package com.weather.spt.presenter;

/**
 * Reports a failure to the owner's listener as a user error.
 */
class UserErrorReporter implements rx.functions.Action1 {
  final UserService owner;
  UserErrorReporter(UserService owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.listener.onUserError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
