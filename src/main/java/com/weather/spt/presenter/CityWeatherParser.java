/*
 * WeatherPresenter.loadCityWeather passes an instance to flatMap, so the beans from
 * ResponseObservables reach WeatherSuccessForwarder on the main thread. call casts its input to
 * JSONObject.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.WeatherBean;

import org.json.JSONObject;

/**
 * Turns a weather response into a WeatherBean stream for loadCityWeather.
 */
class CityWeatherParser implements rx.functions.Func1 {
  final WeatherPresenter owner;
  CityWeatherParser(WeatherPresenter owner) { this.owner = owner; }
  public Observable<WeatherBean> parseWeather(JSONObject json) {
    return ResponseObservables.toObservable(json, WeatherBean.class);
  }

  @Override
  public Object call(Object o) {
    return parseWeather((JSONObject) o);
  }
}
