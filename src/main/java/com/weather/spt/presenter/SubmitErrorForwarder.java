package com.weather.spt.presenter;

/**
 * Shows a submit failure on the owner's view.
 */
class SubmitErrorForwarder implements b.c.b_2 {
  final ProfilePresenter owner;
  SubmitErrorForwarder(ProfilePresenter owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.view.showSubmitError(throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
