/*
 * Asks DeviceUtils which permissions are still denied and requests only those with request code
 * 129, so the answer reaches the activity's permission-result callback under that code.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

import com.weather.spt.push.DeviceUtils;

import java.util.ArrayList;

class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    PermissionRequestClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ArrayList<String> list = DeviceUtils.getDeniedPermissions(this.activity, 1290);
        // An empty list means nothing is requested and no permission callback follows.
        if (list.size() > 0) {
            this.activity.requestPermissions(list.toArray(new String[list.size()]), 129);
        }
    }
}
