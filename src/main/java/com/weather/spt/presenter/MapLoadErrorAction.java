package com.weather.spt.presenter;

class MapLoadErrorAction implements rx.functions.Action1<Throwable> {
  final WxBindPresenter presenter;

  MapLoadErrorAction(WxBindPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      // Forwards the error to the load error callback.
      presenter.listener.onLoadError(throwable);
  }
}
