package com.weather.spt.presenter;

/**
 * Shows a profile-save failure on the owner's view.
 */
class ProfileErrorForwarder implements rx.functions.Action1{
  final ProfilePresenter owner;
  ProfileErrorForwarder(ProfilePresenter owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.view.showProfileError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
