package com.weather.spt.event;

/**
 * Immutable carrier of one int signal code. No range is enforced.
 */
public class SignalEvent {
  /**
   * Set once by the constructor; no setter changes it afterwards.
   */
  private int code;

  public SignalEvent(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
