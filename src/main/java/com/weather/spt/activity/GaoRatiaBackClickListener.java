/*
 * Back button of the map screen that only finishes the activity.
 */
package com.weather.spt.activity;

import android.view.View;

class GaoRatiaBackClickListener implements View.OnClickListener {
    final GaoRatiaMapActivity activity;

    GaoRatiaBackClickListener(GaoRatiaMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
