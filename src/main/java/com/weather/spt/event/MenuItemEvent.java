/*
 * Event wrapping one integer menu value.
 */
package com.weather.spt.event;

public class MenuItemEvent {
  private int value;

  public MenuItemEvent(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Maps each position to itself except positions 5 and 6, which swap, so sortOrder[5] is 6.
   */
  public static final int sortOrder[] = { 0, 1, 2, 3, 4, 6, 5 };
}
