/*
 * Reloads the meaning screen's WebView on click.
 */
package com.weather.spt.activity;

import android.view.View;

class AlertInfoMeanReloadListener implements View.OnClickListener {
    private final AlertInfoMeanActivity activity;

    AlertInfoMeanReloadListener(AlertInfoMeanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null check makes the click a no-op if the activity has no WebView yet.
        if (activity.webView != null) {
            activity.webView.reload();
        }
    }
}
