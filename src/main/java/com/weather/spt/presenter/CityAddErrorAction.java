package com.weather.spt.presenter;

class CityAddErrorAction implements rx.functions.Action1<Throwable> {
  final CityManagePresenter presenter;

  CityAddErrorAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  /**
   * listener is read without a null check, so it must be set first.
   */
  @Override public void call(Throwable throwable) {
      // Forwards the error to the add error callback.
      presenter.listener.onAddError(throwable);
  }
}
