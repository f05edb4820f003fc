/*
 * Back button handler for the web view screen. It steps back through web history while it can, and
 * finishes the activity once no history remains.
 */
package com.weather.spt.activity;

import android.view.View;

class MovieBackClickListener implements View.OnClickListener {
    final MovieWebViewActivity activity;

    MovieBackClickListener(MovieWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
