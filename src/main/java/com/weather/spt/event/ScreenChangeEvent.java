/*
 * Event carrying one integer id, set at construction, with no setter.
 */
package com.weather.spt.event;

public class ScreenChangeEvent {
  private int id;

  public ScreenChangeEvent(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
