/*
 * Reports a failed weather request to the view, together with the area from the presenter's most
 * recent loadWeather.
 */
package com.weather.spt.presenter;

class WeatherErrorAction implements rx.functions.Action1<Throwable> {
  final CachedWeatherPresenter presenter;

  WeatherErrorAction(CachedWeatherPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      presenter.weatherView.onWeatherError(presenter.area, throwable);
  }
}
