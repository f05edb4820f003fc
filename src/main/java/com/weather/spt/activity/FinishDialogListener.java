/*
 * Dialog button handler that finishes the alert-type settings activity, ignoring which button was
 * pressed.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final AlertTypeSetActivity activity;

    FinishDialogListener(AlertTypeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
