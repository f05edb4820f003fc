/*
 * Dialog button handler on the notification settings screen that asks again for the permissions
 * DeviceUtils reports as denied for code 1292.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

import com.weather.spt.push.DeviceUtils;

class NotificationPermissionListener implements DialogInterface.OnClickListener {
    final NotificationSettingActivity activity;

    NotificationPermissionListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<String> permissions = DeviceUtils.getDeniedPermissions(activity,
                1292);
        // An empty list means every permission is granted, so no prompt appears. Otherwise the
        // answer comes back to the activity under request code 129.
        if (permissions.size() > 0) {
            activity.requestPermissions(permissions.toArray(new String[permissions.size()]), 129);
        }
    }
}
