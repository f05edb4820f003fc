/*
 * Retry button handler that shows the loading view, calls loadData, then hides the error view,
 * reaching all three through the activity held by AlertInfoHandler.
 */
package com.weather.spt.activity;

import android.view.View;

class AlertInfoRetryListener implements View.OnClickListener {
    final AlertInfoHandler handler;

    AlertInfoRetryListener(AlertInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        this.handler.activity.loadingView.setVisibility(View.VISIBLE);
        this.handler.activity.loadData();
        this.handler.activity.errorView.setVisibility(View.GONE);
    }
}
