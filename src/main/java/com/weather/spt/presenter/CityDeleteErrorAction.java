/*
 * Reports any failure of the delete chain, network or parsing, to the listener's onDeleteError.
 */
package com.weather.spt.presenter;

class CityDeleteErrorAction implements rx.functions.Action1<Throwable> {
  final CityManagePresenter presenter;

  CityDeleteErrorAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      presenter.listener.onDeleteError(throwable);
  }
}
