/*
 * Filters the area stream of WeatherPresenter.loadAreaWeather so that only areas whose area type
 * equals 300 go on to fetch weather.
 */
package com.weather.spt.presenter;

import com.weather.spt.db.Area;

class AreaTypeFilter implements rx.functions.Func1 {
  final WeatherPresenter owner;
  AreaTypeFilter(WeatherPresenter owner) { this.owner = owner; }
  public Boolean isTargetArea(Area area) {
    return area.getAreaType() == 300;
  }

  @Override
  public Object call(Object o) {
    return isTargetArea((Area) o);
  }
}
