/*
 * WebView chrome client that keeps the default title handling and then sets the activity's
 * titleReceived flag whenever a page title arrives.
 */
package com.weather.spt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AlmanacWebChromeClient extends WebChromeClient {
    final AlmanacActivity activity;

    AlmanacWebChromeClient(AlmanacActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleReceived = true;
    }
}
