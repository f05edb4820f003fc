/*
 * Pairs a stored Area from the db package with its WeatherBean as one unit of data. The fully
 * qualified name keeps the db Area apart from this package's own Area class.
 */
package com.weather.spt.bean;

public class EditPlaceAdapterData {

  private com.weather.spt.db.Area area;
  private WeatherBean weatherBean;

  public EditPlaceAdapterData(com.weather.spt.db.Area area, WeatherBean weatherBean) {

    this.area = area;
    this.weatherBean = weatherBean;
  }

  public com.weather.spt.db.Area getArea() {
    return area;
  }

  public WeatherBean getWeatherBean() {
    return weatherBean;
  }

  public void setArea(com.weather.spt.db.Area area) {
    this.area = area;
  }

  public void setWeatherBean(WeatherBean weatherBean) {
    this.weatherBean = weatherBean;
  }
}
