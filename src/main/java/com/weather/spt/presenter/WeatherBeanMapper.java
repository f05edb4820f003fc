/*
 * Converts the raw weather JSON into a WeatherBean stream through ResponseObservables for the
 * flatMap step in requestWeather; errors from it reach WeatherErrorAction.
 */
package com.weather.spt.presenter;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.WeatherBean;

import org.json.JSONObject;

class WeatherBeanMapper implements rx.functions.Func1<JSONObject, rx.Observable<WeatherBean>> {
  final CachedWeatherPresenter presenter;

  WeatherBeanMapper(CachedWeatherPresenter binding) {
    this.presenter = binding;
  }

  @Override public rx.Observable<WeatherBean> call(JSONObject jsonObject) {
      return ResponseObservables.toObservable(jsonObject, WeatherBean.class);
  }
}
