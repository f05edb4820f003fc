/*
 * Dialog button handler that asks again for whichever permissions DeviceUtils reports as denied
 * for code 1292.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

import com.weather.spt.push.DeviceUtils;

class LoginPermissionListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginPermissionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<String> permissions = DeviceUtils.getDeniedPermissions(activity, 1292);
        // When none are denied, no prompt appears. Otherwise the answer comes back to the activity
        // under request code 129.
        if (permissions.size() > 0) {
            activity.requestPermissions(permissions.toArray(new String[permissions.size()]), 129);
        }
    }
}
