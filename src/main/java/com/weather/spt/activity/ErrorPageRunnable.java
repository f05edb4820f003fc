/*
 * Delayed check for the web screen. When it runs, if no page title has arrived and the web view
 * still exists, the bundled error page is loaded.
 */
package com.weather.spt.activity;

import android.util.Log;

class ErrorPageRunnable implements Runnable {
    final CommWebViewActivity activity;

    ErrorPageRunnable(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // titleReceived is set by TitleChromeClient as soon as any page title arrives.
            if (!activity.titleReceived && activity.webView != null) {
                activity.webView.loadUrl("file:///android_asset/error.html");
            }
        } catch (Exception localException) {
            Log.d("BaseActivity", "" + localException.getLocalizedMessage());
        }
    }
}
