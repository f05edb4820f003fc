package com.weather.spt.activity;

import android.view.View;

import co.weather.app.R;

/**
 * Shows the countdown once per second and closes the splash after the value shown reaches zero.
 */
class SplashCountdownTask implements Runnable {
    private final SplashActivity activity;

    SplashCountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.skipView.setVisibility(View.VISIBLE);
        activity.skipView.setText("跳过 " + activity.countdown);
        // The number is shown before decrementing, so a countdown of 3 shows 3, 2, 1, 0, then
        // closes.
        activity.countdown--;
        // Close the splash once the countdown has passed zero, otherwise tick again in a second
        if (activity.countdown == -1) {
            activity.finish();
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        } else {
            // Reposts the activity's own task, so it keeps ticking until the countdown reaches -1.
            activity.skipView.postDelayed(activity.countdownTask, 1000);
        }
    }
}
