package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.push.PrivacyPolicyOpener;

/**
 * Opens the privacy policy, passing the activity's version callback.
 */
class WelcomeActionListener implements View.OnClickListener {
    private final WelcomeActivity activity;

    WelcomeActionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrivacyPolicyOpener.open(activity.versionCallback);
    }
}
