package com.weather.spt.presenter;

class MapSaveErrorAction implements rx.functions.Action1<Throwable> {
  final WxBindPresenter presenter;

  MapSaveErrorAction(WxBindPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      // Forwards the error to the save error callback.
      presenter.listener.onSaveError(throwable);
  }
}
