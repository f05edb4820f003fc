/*
 * Starts a version check on click, using the welcome activity's versionCallback for the result.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.push.VersionCheck;

class WelcomeActionListener implements View.OnClickListener {
    private final WelcomeActivity activity;

    WelcomeActionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VersionCheck.start(activity.versionCallback);
    }
}
