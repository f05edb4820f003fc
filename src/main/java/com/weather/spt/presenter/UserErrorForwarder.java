/*
 * Error callback of UserPresenter.fetchUser: it hands the failure to the view's showUserError on
 * the main thread.
 */
package com.weather.spt.presenter;

class UserErrorForwarder implements rx.functions.Action1 {
  final UserPresenter owner;
  UserErrorForwarder(UserPresenter owner) { this.owner = owner; }
  public void onError(Throwable error) {
    owner.view.showUserError(error);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
