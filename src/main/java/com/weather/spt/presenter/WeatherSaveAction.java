/*
 * Stamps a fetched WeatherBean with the current time, queues it for caching under the presenter's
 * key, then delivers it with the presenter's current area.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.WeatherBean;

class WeatherSaveAction implements rx.functions.Action1<WeatherBean> {
  final CachedWeatherPresenter presenter;

  WeatherSaveAction(CachedWeatherPresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(WeatherBean weatherBean) {
      weatherBean.setSaveTime(System.currentTimeMillis());
      presenter.cacheWeather(weatherBean);
      presenter.weatherView.onWeatherLoaded(presenter.area, weatherBean);
  }
}
