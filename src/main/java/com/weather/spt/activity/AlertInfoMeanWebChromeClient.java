/*
 * Chrome client for the meaning screen whose title callback only runs the default behavior. Unlike
 * the radar and about-page clients, it sets no flag on the activity.
 */
package com.weather.spt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AlertInfoMeanWebChromeClient extends WebChromeClient {
    private final AlertInfoMeanActivity activity;

    AlertInfoMeanWebChromeClient(AlertInfoMeanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
