package com.weather.spt.presenter;

class WxBindErrorAction implements rx.functions.Action1<Throwable> {
  final WxBindPresenter presenter;

  WxBindErrorAction(WxBindPresenter binding) {
    this.presenter = binding;
  }

  /**
   * listener is read without a null check; set it before binding.
   */
  @Override public void call(Throwable throwable) {
      // Forwards the error to the bind error callback.
      presenter.listener.onBindError(throwable);
  }
}
