/*
 * Starts the weather requests: one area's weather, one area's school-closure status, and a
 * combined pass over a list of areas. Each request runs on the io scheduler, and results are
 * handled on the main thread. The first two chains return their Subscription and report to the
 * view, while loadAreaWeather hands its list to StopSchoolSubscriber.
 */
package com.weather.spt.presenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.db.Area;

import java.util.List;

public class WeatherPresenter {
  WeatherView view;

  /**
   * view stays null here; the forwarders of loadStopSchoolStatus and loadCityWeather read it,
   * while loadAreaWeather does not.
   */
  public WeatherPresenter() {
  }

  public WeatherPresenter(WeatherView view) {
    this.view = view;
  }

  /**
   * Asks the backup Retrofit client for the area's school-closure status and delivers a
   * StopClassBean to showStopClass.
   */
  public rx.Subscription loadStopSchoolStatus(String areaCode) {
    return RetrofitClients.getBackupRetrofit().create(WeatherApi.class)
      .getStopSchoolStatus(areaCode)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .flatMap(new StopClassParser(this))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StopClassForwarder(this), new StopClassErrorForwarder(this));
  }

  /**
   * Fetches the area's weather with "tkl" and delivers it to showWeather.
   */
  public rx.Subscription loadCityWeather(String areaCode, String sLng, String sLat) {
    return RetrofitClients.getMainRetrofit().create(WeatherApi.class)
      .getCityWeather(areaCode, sLng, sLat, "tkl")
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .flatMap(new CityWeatherParser(this))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new WeatherSuccessForwarder(this), new WeatherErrorForwarder(this));
  }


  public void loadAreaWeather(List<Area> areas) {
    // concatMap fetches areas one after another, keeping list order, and toList emits a single
    // list only after every request finishes, so one failed request fails the whole list.
    Observable.from(areas)
      .filter(new AreaTypeFilter(this))
      .concatMap(new AreaWeatherMapper(this))
      .toList()
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StopSchoolSubscriber(this));
  }
}
