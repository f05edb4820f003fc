/*
 * Success callback of WeatherPresenter.loadCityWeather: it logs, then shows each WeatherBean with
 * allowDataLoad set to true.
 */
package com.weather.spt.presenter;

import android.util.Log;

import com.weather.spt.bean.WeatherBean;

class WeatherSuccessForwarder implements rx.functions.Action1 {
  final WeatherPresenter owner;
  WeatherSuccessForwarder(WeatherPresenter owner) { this.owner = owner; }
  public void onWeather(WeatherBean bean) {
    Log.i("HomeWeatherFragment","get weather data success");
    owner.view.showWeather(bean, true);
  }

  @Override
  public void call(Object o) {
    onWeather((WeatherBean) o);
  }
}
