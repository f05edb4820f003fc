/*
 * Sets the owning RadarBelowLayout's titleReceived flag once the web view reports a page title;
 * RadarTimeoutTask reads that flag when it runs. Progress changes get only the default handling.
 */
package com.weather.spt.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RadarChromeClient extends WebChromeClient {
    final RadarBelowLayout layout;


    RadarChromeClient(RadarBelowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        layout.titleReceived = true;
    }
}
