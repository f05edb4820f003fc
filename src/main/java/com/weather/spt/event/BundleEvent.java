/*
 * Tagged event whose only payload is a Bundle, stored as passed and returned unchanged.
 */
package com.weather.spt.event;

import android.os.Bundle;

public class BundleEvent extends BaseEvent {
  Bundle bundle;

  public BundleEvent(String tag, Bundle bundle) {
    super(tag);
    this.bundle = bundle;
  }

  public Bundle getBundle() {
    return bundle;
  }
}
