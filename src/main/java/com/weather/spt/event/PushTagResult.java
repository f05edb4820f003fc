/*
 * Holds the result code and message of a push-tag operation, both fixed at construction.
 */
package com.weather.spt.event;

public class PushTagResult {
  private int resultCode;
  private String message;

  public PushTagResult(int resultCode, String message) {
    this.resultCode = resultCode;
    this.message = message;
  }

  public int getResultCode() {
    return resultCode;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Wraps the message in single quotes, so logs show '' for an empty message and 'null' for a
   * missing one.
   */
  @Override public String toString() {
    return "RigisterJPushTagsEvent{" +
        "resultCode=" + resultCode +
        ", message='" + message + '\'' +
        '}';
  }
}
