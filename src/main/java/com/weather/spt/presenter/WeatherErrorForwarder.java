/*
 * Error callback of WeatherPresenter.loadCityWeather: it reports the failure through
 * showWeatherError with loader id 0.
 */
package com.weather.spt.presenter;

class WeatherErrorForwarder implements rx.functions.Action1 {
  final WeatherPresenter owner;
  WeatherErrorForwarder(WeatherPresenter owner) { this.owner = owner; }
  public void onError(Throwable throwable) {
    owner.view.showWeatherError(0, throwable);
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }
}
