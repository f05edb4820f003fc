package com.weather.spt.activity;

import android.view.View;

/**
 * Retry click on the error panel; it shows loading, restarts the load, then hides the error view.
 */
class AlertInfoRetryListener implements View.OnClickListener {
    final AlertInfoHandler callback;

    AlertInfoRetryListener(AlertInfoHandler loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.loadingView.setVisibility(View.VISIBLE);
        this.callback.activity.loadData();
        this.callback.activity.errorView.setVisibility(View.GONE);
    }
}
