package com.weather.spt.activity;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {
    final MovieWebViewActivity activity;

    WebViewBackClickListener(MovieWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps back through web history first, and leaves the screen only when there is none.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
