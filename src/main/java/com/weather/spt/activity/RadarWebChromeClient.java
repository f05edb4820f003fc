/*
 * Sets the radar screen's titleReceived flag as soon as the page reports a title.
 */
package com.weather.spt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RadarWebChromeClient extends WebChromeClient {
    private final RadarActivity activity;
    RadarWebChromeClient(RadarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // RadarLoadTimeoutTask reads this flag and shows the local error page only while it is
        // still false.
        activity.titleReceived = true;
    }
}
