package com.weather.spt.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The video page's web client; it is ready once a page has finished loading.
 */
class MovieWebViewClient extends WebViewClient {
    /**
     * Set on the first finished page and never reset, so later loads keep it true.
     */
    private boolean ready;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ready = true;
    }

    boolean isReady() {
        return ready;
    }
}
