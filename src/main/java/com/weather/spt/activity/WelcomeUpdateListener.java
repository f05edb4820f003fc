/*
 * Update-check listener for WelcomeActivity whose callbacks take no action for either outcome, so
 * a check reported to it changes nothing on screen.
 */
package com.weather.spt.activity;

import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.push.UpdateCheckListener;

class WelcomeUpdateListener implements UpdateCheckListener {
    private final WelcomeActivity activity;

    WelcomeUpdateListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(UpdateInfo info) {

    }

    @Override
    public void onNoUpdate() {

    }
}
