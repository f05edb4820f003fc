/*
 * Runnable that HuaweiPushProvider posts to the main thread to show the HMS resolution screen for
 * one error code.
 */
package com.weather.spt.push;

import com.huawei.hms.api.HuaweiApiAvailability;

class ErrorResolver implements Runnable {
  final HuaweiPushProvider provider;
  final int errorCode;

  ErrorResolver(HuaweiPushProvider provider, int errorCode) {
    this.provider = provider;
    this.errorCode = errorCode;
  }

  @Override public void run() {
    HuaweiApiAvailability.getInstance().resolveError(provider.activity, errorCode, 1000);
  }
}
