package com.weather.spt.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.weather.spt.app.WeatherApplication;

/**
 * Network state checks and the report of failed connections.
 */
public class ErrorReporter {

    /**
     * 0 when offline, otherwise the ConnectivityManager type of the active network plus one.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() + 1;
    }

    /**
     * Notes a request that could not reach the server.
     */
    public static void onConnectError() {
        Log.w("ErrorReporter", "connect error");
    }

    /**
     * The same report as onConnectError.
     */
    public static void reportConnectError() {
        onConnectError();
    }

    /**
     * True when the app's active network is connected; it needs no Context.
     */
    public static boolean isNetworkAvailable() {
        Context context = WeatherApplication.getAppContext();
        return context != null && getNetworkType(context) != 0;
    }
}
