/*
 * Receives the TokenResult that HuaweiPushProvider.fetchToken requests from HMS, and holds the
 * provider that registered it.
 */
package com.weather.spt.push;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.TokenResult;

class TokenCallback implements ResultCallback<TokenResult> {
  final HuaweiPushProvider provider;

  TokenCallback(HuaweiPushProvider provider) {
    this.provider = provider;
  }

  @Override public void onResult(TokenResult tokenResult) {
  }
}
