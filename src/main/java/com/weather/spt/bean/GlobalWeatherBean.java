/*
 * Bundles three results for one place, a WeatherBean, a TidalBean and a StopClassBean, so they can
 * be passed as one object. The constructor stores them as given, so any of them may be null.
 */
package com.weather.spt.bean;

public class GlobalWeatherBean {

  private WeatherBean weatherBean;
  private TidalBean tidalBean;
  private StopClassBean stopClassBean;

  public GlobalWeatherBean(WeatherBean weatherBean, TidalBean tidalBean,
      StopClassBean stopClassBean) {
    this.weatherBean = weatherBean;
    this.tidalBean = tidalBean;
    this.stopClassBean = stopClassBean;
  }

  public StopClassBean getStopClassBean() {
    return stopClassBean;
  }

  public TidalBean getTidalBean() {
    return tidalBean;
  }

  public WeatherBean getWeatherBean() {
    return weatherBean;
  }

  public void setStopClassBean(StopClassBean stopClassBean) {
    this.stopClassBean = stopClassBean;
  }

  public void setTidalBean(TidalBean tidalBean) {
    this.tidalBean = tidalBean;
  }

  public void setWeatherBean(WeatherBean weatherBean) {
    this.weatherBean = weatherBean;
  }

  /**
   * String concatenation calls each part's toString and prints "null" for a missing part instead
   * of throwing.
   */
  @Override public String toString() {
    return "GlobalWeatherBean{" +
        "weatherBean=" + weatherBean +
        ", tidalBean=" + tidalBean +
        ", stopClassBean=" + stopClassBean +
        '}';
  }
}
