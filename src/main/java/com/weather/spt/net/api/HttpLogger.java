/*
 * Routes each OkHttp logging line to the Android debug log under tag tkl.
 */
package com.weather.spt.net.api;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("tkl","OkHttp====Message:" + message);
    }
}
