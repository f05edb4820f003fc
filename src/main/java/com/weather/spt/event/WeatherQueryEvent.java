/*
 * Tagged event carrying an Area, its WeatherBean and an ExecutorService. The receiver gets the
 * very executor instance the sender passed, not a copy, so shutting it down affects every holder
 * of that reference.
 */
package com.weather.spt.event;

import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;

import java.util.concurrent.ExecutorService;

public class WeatherQueryEvent extends BaseEvent {
  Area area;
  WeatherBean weatherBean;
  ExecutorService executor;

  public WeatherQueryEvent(String tag, Area area, WeatherBean weatherBean,
      ExecutorService executor) {
    super(tag);
    this.area = area;
    this.weatherBean = weatherBean;
    this.executor = executor;
  }

  public WeatherBean getWeatherBean() {
    return weatherBean;
  }

  public Area getArea() {
    return area;
  }

  public ExecutorService getExecutor() {
    return executor;
  }
}
