package com.weather.spt.presenter;

/**
 * Reports a stop-class failure through showStopClassError with loader id 2.
 */
class StopClassErrorForwarder implements rx.functions.Action1 {
  final WeatherPresenter owner;
  StopClassErrorForwarder(WeatherPresenter owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.view.showStopClassError(2, throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
