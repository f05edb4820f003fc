/*
 * Base for tagged events; the tag is set once and subclasses read the field directly.
 */
package com.weather.spt.event;

public class BaseEvent {
  protected String tag;

  public BaseEvent(String tag) {
    this.tag = tag;
  }
}
