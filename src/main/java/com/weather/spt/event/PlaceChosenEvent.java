package com.weather.spt.event;

/**
 * Immutable int wrapper of a place button's index. Negative values are not rejected.
 */
public class PlaceChosenEvent {
  /**
   * The children popup posts 2 for the first child and 3 for the second.
   */
  private int place;

  public PlaceChosenEvent(int place) {
    this.place = place;
  }

  public int getPlace() {
    return place;
  }
}
