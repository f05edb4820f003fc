package com.weather.spt.presenter;

class CityUpdateErrorAction implements rx.functions.Action1<Throwable> {
  final CityManagePresenter presenter;

  CityUpdateErrorAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      // Forwards the error to the update error callback.
      presenter.listener.onUpdateError(throwable);
  }
}
