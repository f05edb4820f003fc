package com.weather.spt.event;

/**
 * Immutable int wrapper. Negative sizes are not rejected.
 */
public class SizeHolder {
  private int size;

  public SizeHolder(int size) {
    this.size = size;
  }

  public int getSize() {
    return size;
  }
}
