package com.weather.spt.presenter;

import b.h_2;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.db.Area;

import java.util.List;

/**
 * The no-argument constructor leaves view null, so only loadAreaWeather, which never touches the
 * view, is usable with it.
 */
public class WeatherPresenter {
  WeatherView view;

  public WeatherPresenter() {
  }

  public WeatherPresenter(WeatherView view) {
    this.view = view;
  }

  /**
   * Despite its name, this calls getStopClass on the backup Retrofit client and delivers a
   * StopClassBean to showStopClass.
   */
  public b.v loadWeather(String areaCode) {
    return RetrofitClients.getBackupRetrofit().create(WeatherApi.class)
      .getStopClass(areaCode)
      .b(b.g.a_2.c())
      .c(b.g.a_2.c())
      .c(new StopClassParser(this))
      .a(b.a.b.a_2.a())
      .a(new StopClassForwarder(this), new WeatherErrorForwarder(this));
  }

  /**
   * Despite its name, this fetches weather with "tkl" and delivers it to showWeather.
   */
  public b.v loadStopClass(String areaCode, String sLng, String sLat) {
    return RetrofitClients.getMainRetrofit().create(WeatherApi.class)
      .getWeather(areaCode, sLng, sLat, "tkl")
      .b(b.g.a_2.c())
      .c(b.g.a_2.c())
      .c(new WeatherJsonParser2(this))
      .a(b.a.b.a_2.a())
      .a(new WeatherSuccessForwarder(this), new StopClassErrorForwarder(this));
  }


  /**
   * Keeps only areas of type 300, fetches weather for each, and collects the results into one list
   * for StopSchoolSubscriber.
   */
  public void loadAreaWeather(List<Area> areas) {
    h_2.a(areas)
      .b(new AreaTypeFilter(this))
      .a(new AreaWeatherMapper(this))
      .c()
      .b(b.g.a_2.c())
      .c(b.g.a_2.c())
      .a(b.a.b.a_2.a())
      .b(new StopSchoolSubscriber(this));
  }
}
