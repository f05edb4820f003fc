/*
 * Task that reposts itself and cycles the carousel view's background through five resources every
 * half second.
 */
package com.weather.spt.activity;

import android.text.format.DateUtils;

class BackgroundSwitchTask implements Runnable {
    final MainActivity activity;

    BackgroundSwitchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Indices 0 to 4 are shown. For example, 4 is shown and becomes 5, and the next run resets
        // it to 0.
        if (activity.backgroundIndex == 5) {
            activity.backgroundIndex = 0;
        }
        activity.carouselView.setBackgroundResource(activity.backgroundResIds[activity.backgroundIndex]);
        activity.backgroundIndex++;
        // This posts the activity's stored task, so removing that callback from carouselView stops
        // the cycle.
        activity.carouselView.postDelayed(activity.backgroundSwitchTask, DateUtils.SECOND_IN_MILLIS / 2);
    }
}
