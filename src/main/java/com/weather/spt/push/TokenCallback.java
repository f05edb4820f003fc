package com.weather.spt.push;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.TokenResult;

/**
 * onResult is empty, so the token delivered here is never saved or used.
 */
class TokenCallback implements ResultCallback<TokenResult> {
  final HuaweiPushProvider outer;

  TokenCallback(HuaweiPushProvider outer) {
    this.outer = outer;
  }

  @Override public void onResult(TokenResult tokenResult) {
  }
}
