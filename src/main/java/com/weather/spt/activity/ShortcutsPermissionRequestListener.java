/*
 * Dialog button handler that requests any runtime permissions still denied. The list comes from
 * DeviceUtils for the given group code.
 */
package com.weather.spt.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;

import com.weather.spt.push.DeviceUtils;

import java.util.ArrayList;

class ShortcutsPermissionRequestListener implements DialogInterface.OnClickListener {
    private final ShortcutsNotificationSettingActivity activity;

    ShortcutsPermissionRequestListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * requestPermissions exists only from API 23, which this annotation marks.
     */
    @TargetApi(23)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<String> deniedList = DeviceUtils.getDeniedPermissions(activity, 1292);
        // The request is skipped when nothing is denied. Results return to the activity with
        // request code 129.
        if (deniedList.size() > 0)
            activity.requestPermissions(deniedList.toArray(new String[deniedList.size()]), 129);
    }
}
