/*
 * Sets the stop-class screen's titleReceived flag when the page reports a title.
 */
package com.weather.spt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StopClassInfoWebChromeClient extends WebChromeClient {
    private final StopClassInfoActivity activity;
    StopClassInfoWebChromeClient(StopClassInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // StopClassInfoLoadTimeoutTask shows the local error page only while this flag is still
        // false.
        activity.titleReceived = true;
    }
}
