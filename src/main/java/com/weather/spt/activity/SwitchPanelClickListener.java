package com.weather.spt.activity;

import android.view.View;

/**
 * Retry click on the error panel; it shows loading, restarts the load, then hides the error view.
 */
class SwitchPanelClickListener implements View.OnClickListener {
    final AlertInfoHandler callback;

    SwitchPanelClickListener(AlertInfoHandler loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public void onClick(View view) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.callback.activity.loadingView.setVisibility(0);
        this.callback.activity.loadData();
        this.callback.activity.errorView.setVisibility(8);
    }
}
