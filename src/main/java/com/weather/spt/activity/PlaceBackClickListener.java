package com.weather.spt.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the place screens: closes the screen without a result.
 */
class PlaceBackClickListener implements View.OnClickListener {
    final Activity activity;

    PlaceBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No setResult is made, so the caller receives RESULT_CANCELED with no data.
        activity.finish();
    }
}
