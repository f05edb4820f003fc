/*
 * Dialog button handler that finishes the notification settings activity, whichever button of the
 * dialog it is attached to.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class NotificationFinishListener implements DialogInterface.OnClickListener {
    final NotificationSettingActivity activity;

    NotificationFinishListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
