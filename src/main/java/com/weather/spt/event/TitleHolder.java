package com.weather.spt.event;

public class TitleHolder {
  private String title = "";

  /**
   * The constructor overwrites the "" default, so passing null leaves title null.
   */
  public TitleHolder(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
