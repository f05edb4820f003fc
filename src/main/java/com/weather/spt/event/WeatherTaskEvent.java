/*
 * Like WeatherQueryEvent without the Area: a tag, a WeatherBean and an ExecutorService, all fixed
 * at construction. The executor is the sender's own instance.
 */
package com.weather.spt.event;

import com.weather.spt.bean.WeatherBean;

import java.util.concurrent.ExecutorService;

public class WeatherTaskEvent extends BaseEvent {
  WeatherBean weatherBean;
  ExecutorService executor;

  public WeatherTaskEvent(String tag, WeatherBean weatherBean, ExecutorService executor) {
    super(tag);
    this.weatherBean = weatherBean;
    this.executor = executor;
  }

  public WeatherBean getWeatherBean() {
    return weatherBean;
  }

  public ExecutorService getExecutor() {
    return executor;
  }
}
