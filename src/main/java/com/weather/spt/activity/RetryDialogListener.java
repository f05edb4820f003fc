/*
 * Dialog button handler that reruns the settings query through the activity's querySettings,
 * whichever button was pressed.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final AlertTypeSetActivity activity;

    RetryDialogListener(AlertTypeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.querySettings();
    }
}
