/*
 * Forwards Xiaomi push SDK log lines, with or without a Throwable, to Logcat at debug level under
 * the tag "MyXMPush"; MiPushProvider installs it in initPush.
 */
package com.weather.spt.push;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiLogger implements LoggerInterface {
  final MiPushProvider provider;

  MiLogger(MiPushProvider provider) {
    this.provider = provider;
  }

  @Override
  public void log(String content) {
    Log.d("MyXMPush", content);
  }

  @Override
  public void log(String content, Throwable t) {
    Log.d("MyXMPush", content, t);
  }
}
