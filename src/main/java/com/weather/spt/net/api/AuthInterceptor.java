/*
 * Decides for each request, from AppConfig values read at call time, whether to rewrite headers
 * before passing the request on, so toggling the flag affects the next call without rebuilding any
 * client.
 */
package com.weather.spt.net.api;

import java.io.IOException;

import com.weather.spt.common.AppConfig;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    /**
     * Overwritten by every intercept call on this instance.
     */
    Response lastResponse;
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Adds the Authorization and Connection headers only when the flag is set
        if (AppConfig.isOffline) {
            Request request = chain.request();
            // set replaces any existing value instead of appending a duplicate header.
            Headers headers = request.headers().newBuilder()
                    .set("Authorization", AppConfig.currentCity)
                    .set("Connection", "close").build();
            lastResponse = chain.proceed(request.newBuilder().headers(headers).build());
            return lastResponse;
        } else {
            lastResponse = chain.proceed(chain.request().newBuilder().build());
            return lastResponse;
        }
    }
}
