/*
 * Click handler that starts push registration through RegisterPushService and counts each attempt
 * in the activity's registerCount.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.service.RegisterPushService;

class RegisterPushClickListener implements View.OnClickListener {
    final MainActivity activity;

    RegisterPushClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterPushService.startPush(activity.getAppContext());
        activity.registerCount++;
    }
}
