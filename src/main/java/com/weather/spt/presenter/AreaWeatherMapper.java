/*
 * Maps each area to its own weather request. It calls getCityWeather on the short main Retrofit
 * client with the area's code, longitude, latitude and "tkl", and then parses each JSON reply into
 * WeatherBean items.
 */
package com.weather.spt.presenter;

import android.util.Log;

import rx.Observable;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;

class AreaWeatherMapper implements rx.functions.Func1 {
  final WeatherPresenter owner;
  AreaWeatherMapper(WeatherPresenter owner) { this.owner = owner; }
  public Observable<WeatherBean> fetchAreaWeather(Area area) {
    String areaCode = area.getAreaCode();
    String lng = area.getLng();
    String lat = area.getLat();
    // The log names the stop-school flow because loadAreaWeather sends these results to
    // StopSchoolSubscriber.
    Log.i("WeatherDataPresenter","getStopSchoolStatus--call: "+areaCode);
    return RetrofitClients.getMainShortRetrofit().create(WeatherApi.class)
      .getCityWeather(areaCode, lng, lat, "tkl")
      .flatMap(new WeatherJsonParser(this));
  }

  @Override
  public Object call(Object o) {
    return fetchAreaWeather((Area) o);
  }
}
