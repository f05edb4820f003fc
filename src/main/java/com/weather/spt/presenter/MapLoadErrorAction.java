package com.weather.spt.presenter;

class MapLoadErrorAction implements b.c.b_2<Throwable> {
  final MapPresenter presenter;

  MapLoadErrorAction(MapPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      // Forwards the error to the load error callback.
      presenter.listener.onLoadError(throwable);
  }
}
