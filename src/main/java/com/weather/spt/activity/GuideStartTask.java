/*
 * Runnable that opens GuideActivity from the main activity, passing 0 for both animations so enter
 * and exit are not animated.
 */
package com.weather.spt.activity;

import android.content.Intent;

class GuideStartTask implements Runnable {
    final MainActivity activity;

    GuideStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.overridePendingTransition(0, 0);
    }
}
