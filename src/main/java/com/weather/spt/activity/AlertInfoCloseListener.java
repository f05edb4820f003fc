/*
 * Closes the AlertInfoActivity it was built with when the attached view is clicked, by finishing
 * that activity.
 */
package com.weather.spt.activity;

import android.view.View;

class AlertInfoCloseListener implements View.OnClickListener {
    private final AlertInfoActivity activity;

    AlertInfoCloseListener(AlertInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
