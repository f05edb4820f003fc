package com.weather.spt.event;

public class StopSchoolCodeEvent {
  /**
   * The "" initializer is always overwritten, because the only constructor assigns code.
   */
  private String code = "";

  /**
   * The constructor overwrites the "" default, so passing null leaves code null.
   */
  public StopSchoolCodeEvent(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
