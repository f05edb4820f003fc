/*
 * Tagged event carrying an Area, its WeatherBean and an extra Bundle. The payload fields are
 * package-private and have no setters, so code outside this package can only read them.
 */
package com.weather.spt.event;

import android.os.Bundle;

import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;

public class AreaBundleEvent extends BaseEvent {
  Area area;
  WeatherBean weatherBean;
  Bundle bundle;

  public AreaBundleEvent(String tag, Area area, WeatherBean weatherBean, Bundle bundle) {
    super(tag);
    this.area = area;
    this.weatherBean = weatherBean;
    this.bundle = bundle;
  }

  public Area getArea() {
    return area;
  }

  public WeatherBean getWeatherBean() {
    return weatherBean;
  }

  public Bundle getBundle() {
    return bundle;
  }
}
