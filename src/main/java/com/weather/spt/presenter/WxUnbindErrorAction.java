package com.weather.spt.presenter;

class WxUnbindErrorAction implements rx.functions.Action1<Throwable> {
  final WxBindPresenter presenter;

  WxUnbindErrorAction(WxBindPresenter binding) {
    this.presenter = binding;
  }

  /**
   * listener is read without a null check; set it before unbinding.
   */
  @Override public void call(Throwable throwable) {
      // Forwards the error to the unbind error callback.
      presenter.listener.onUnbindError(throwable);
  }
}
