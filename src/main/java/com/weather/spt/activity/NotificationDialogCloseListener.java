package com.weather.spt.activity;

import android.content.DialogInterface;

class NotificationDialogCloseListener implements DialogInterface.OnClickListener {
    final NotificationSettingActivity activity;

    NotificationDialogCloseListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog.
        dialog.dismiss();
    }
}
