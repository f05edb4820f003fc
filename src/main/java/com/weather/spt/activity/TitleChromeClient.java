/*
 * Chrome client for the web screen that marks titleReceived when any page title arrives.
 * ErrorPageRunnable reads that flag to decide whether to load the error page.
 */
package com.weather.spt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
    final CommWebViewActivity activity;

    TitleChromeClient(CommWebViewActivity activity) {
        this.activity = activity;
    }

    // 记录网页标题已收到
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        activity.titleReceived = true;
    }
}
