/*
 * Serializable model of an area, holding a numeric id, a name and its list of AlertInfo entries.
 * getAlertInfo returns the stored list itself, so changes made by a caller show here. The list is
 * null when unset.
 */
package com.weather.spt.bean;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable {

  private int areaId;
  private String areaName;
  private List<AlertInfo> alertInfo;

  public List<AlertInfo> getAlertInfo() {
    return alertInfo;
  }

  public int getAreaId() {
    return areaId;
  }

  public String getAreaName() {
    return areaName;
  }

  public void setAlertInfo(List<AlertInfo> alertInfo) {
    this.alertInfo = alertInfo;
  }

  public void setAreaId(int areaId) {
    this.areaId = areaId;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }
}
