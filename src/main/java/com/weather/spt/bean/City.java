/*
 * Serializable city node with an id and a name that holds both a single Area and a list of Areas,
 * each carrying its own alerts. The single area and the list are separate fields, so setting one
 * leaves the other unchanged.
 */
package com.weather.spt.bean;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
  private Area area;
  private List<Area> areaList;
  private int cityId;
  private String cityName;

  public Area getArea() {
    return area;
  }

  public List<Area> getAreaList() {
    return areaList;
  }

  public int getCityId() {
    return cityId;
  }

  public String getCityName() {
    return cityName;
  }

  public void setArea(Area area) {
    this.area = area;
  }

  public void setAreaList(List<Area> areaList) {
    this.areaList = areaList;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }
}
