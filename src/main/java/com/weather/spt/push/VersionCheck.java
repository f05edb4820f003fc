package com.weather.spt.push;

import android.content.Context;
import android.widget.Toast;

import com.weather.spt.app.WeatherApplication;

/**
 * The version check with the app's context: start begins a check for the listener and show
 * tells the user a short message.
 */
public class VersionCheck {

    public static void start(UpdateCheckListener listener) {
        // The application context is used, so the check holds on to no Activity.
        UpdateChecker.check(WeatherApplication.getAppContext(), listener);
    }

    public static void show(Context context, String message) {
        // A Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
