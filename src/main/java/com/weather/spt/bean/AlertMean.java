/*
 * Serializable record describing one alert: its code, type, category, area code, icon, meaning
 * text, help text and description, all held as strings. Being Serializable lets it travel as an
 * Intent or Bundle extra. Accessors return fields unchanged, and nothing validates or defaults
 * them, so unset values read as null.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class AlertMean implements Serializable{

  /**
   * Codes are strings, so leading zeros in alertCode or areaCode are kept exactly.
   */
  private String alertCode;
  private String alertHelp;
  private String alertIcon;
  private String alertMean;
  private String alertType;
  private String areaCode;
  private String category;
  private String desc;

  public String getAlertCode() {
    return alertCode;
  }

  public String getAlertHelp() {
    return alertHelp;
  }

  public String getAlertIcon() {
    return alertIcon;
  }

  public String getAlertMean() {
    return alertMean;
  }

  public String getAlertType() {
    return alertType;
  }

  public String getAreaCode() {
    return areaCode;
  }

  public String getCategory() {
    return category;
  }

  public String getDesc() {
    return desc;
  }

  public void setAlertCode(String alertCode) {
    this.alertCode = alertCode;
  }

  public void setAlertHelp(String alertHelp) {
    this.alertHelp = alertHelp;
  }

  public void setAlertIcon(String alertIcon) {
    this.alertIcon = alertIcon;
  }

  public void setAlertMean(String alertMean) {
    this.alertMean = alertMean;
  }

  public void setAlertType(String alertType) {
    this.alertType = alertType;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }
}
