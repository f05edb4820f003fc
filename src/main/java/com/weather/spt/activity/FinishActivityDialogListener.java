package com.weather.spt.activity;

import android.content.DialogInterface;

/**
 * Dialog button that closes the settings screen.
 */
class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    private final ShortcutsNotificationSettingActivity activity;

    FinishActivityDialogListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
