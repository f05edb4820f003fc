package com.weather.spt.presenter;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.WeatherBean;

import org.json.JSONObject;

/**
 * Turns a raw JSON response into an observable of WeatherBean for the next pipeline stage.
 */
class WeatherBeanMapper implements b.c.f<JSONObject, b.h_2<WeatherBean>> {
  final WeatherPresenter2 presenter;

  WeatherBeanMapper(WeatherPresenter2 binding) {
    this.presenter = binding;
  }

  @Override public b.h_2<WeatherBean> call(JSONObject jsonObject) {
      // Conversion of the response is left to ResponseObservables.
      return ResponseObservables.toObservable(jsonObject, WeatherBean.class);
  }
}
