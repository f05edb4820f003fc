package com.weather.spt.event;

/**
 * Immutable wrapper of one int id. Any value is accepted, including negatives.
 */
public class IdHolder {
  private int id;

  public IdHolder(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
