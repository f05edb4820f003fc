/*
 * Serializable log entry for one event. It records the event type and page, the user and mobile
 * number, the device id, type, OS and OS version, the app version, a time string, coordinates, an
 * area count and a warning type. Fields are only stored and returned; nothing fills in defaults or
 * checks formats.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class LogsBean implements Serializable {

  private String appVersion;
  /**
   * An int, so it reads 0 when unset.
   */
  private int areaNum;
  private String devID;
  private String devOS;
  private String devType;
  private String eventType;
  /**
   * Coordinates are doubles defaulting to 0.0, so an entry whose location was never set reads as
   * 0,0 rather than null.
   */
  private double lat;
  private double lng;
  private String mobile;
  /**
   * The capitalised field name gives the accessors getOSVersion and setOSVersion, which differ in
   * case from the other accessors.
   */
  private String OSVersion;
  private String page;
  /**
   * Kept as a string, so its format is whatever the caller writes.
   */
  private String time;
  private String userID;
  private String warnType;

  public String getAppVersion() {
    return appVersion;
  }

  public int getAreaNum() {
    return areaNum;
  }

  public String getDevID() {
    return devID;
  }

  public String getDevOS() {
    return devOS;
  }

  public String getDevType() {
    return devType;
  }

  public String getEventType() {
    return eventType;
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public String getMobile() {
    return mobile;
  }

  public String getOSVersion() {
    return OSVersion;
  }

  public String getPage() {
    return page;
  }

  public String getTime() {
    return time;
  }

  public String getUserID() {
    return userID;
  }

  public String getWarnType() {
    return warnType;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setAreaNum(int areaNum) {
    this.areaNum = areaNum;
  }

  public void setDevID(String devID) {
    this.devID = devID;
  }

  public void setDevOS(String devOS) {
    this.devOS = devOS;
  }

  public void setDevType(String devType) {
    this.devType = devType;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOSVersion(String OSVersion) {
    this.OSVersion = OSVersion;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  public void setWarnType(String warnType) {
    this.warnType = warnType;
  }
}
