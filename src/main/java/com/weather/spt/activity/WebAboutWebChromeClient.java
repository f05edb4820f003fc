/*
 * Sets the about screen's titleReceived flag when the page reports a title.
 */
package com.weather.spt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebAboutWebChromeClient extends WebChromeClient {
    private final WebAboutActivity activity;

    WebAboutWebChromeClient(WebAboutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // WebAboutLoadTimeoutTask loads the local error page only while this flag is still false.
        activity.titleReceived = true;
    }
}
