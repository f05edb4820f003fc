/*
 * Closes the AlertInfoMeanActivity it was built with when the attached view is clicked.
 */
package com.weather.spt.activity;

import android.view.View;

class AlertInfoMeanCloseListener implements View.OnClickListener {
    private final AlertInfoMeanActivity activity;

    AlertInfoMeanCloseListener(AlertInfoMeanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
