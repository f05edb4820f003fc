/*
 * Closes the splash screen on click with a fade transition.
 */
package com.weather.spt.activity;

import android.view.View;

import co.weather.app.R;

class SplashExitListener implements View.OnClickListener {
    private final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // The transition must be set right after finish to apply to this close.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
