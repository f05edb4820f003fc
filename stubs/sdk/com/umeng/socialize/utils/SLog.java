// Stand-in for Umeng share's SLog (not served): errors go to logcat.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {
    public static void error(Throwable t) {
        Log.e("umengsocial", "", t);
    }

    public static void error(String message, Throwable t) {
        Log.e("umengsocial", message, t);
    }
}
