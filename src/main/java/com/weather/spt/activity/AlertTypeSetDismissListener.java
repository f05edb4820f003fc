/*
 * Dialog button handler that only dismisses the dialog it is attached to; onClick does not use the
 * held activity reference.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class AlertTypeSetDismissListener implements DialogInterface.OnClickListener {
    final AlertTypeSetActivity activity;

    AlertTypeSetDismissListener(AlertTypeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
