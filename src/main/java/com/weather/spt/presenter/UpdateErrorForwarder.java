/*
 * Error callback of UserPresenter.updateUser: it sends the failure to the view's showUserError,
 * not to showUpdateError.
 */
package com.weather.spt.presenter;

class UpdateErrorForwarder implements rx.functions.Action1 {
  final UserPresenter owner;
  UpdateErrorForwarder(UserPresenter owner) { this.owner = owner; }
  public void onError(Throwable error) {
    owner.view.showUserError(error);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
