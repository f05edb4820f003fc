/*
 * Result holding a tag and an integer code; only the code has a getter.
 */
package com.weather.spt.event;

public class CityDeleteResult {
  private String tag;
  private int code;

  public CityDeleteResult(String tag, int code) {
    this.tag = tag;
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
