/*
 * Dialog button handler that retries loading warning settings.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class ShortcutsRefreshDialogListener implements DialogInterface.OnClickListener {
    private final ShortcutsNotificationSettingActivity activity;

    ShortcutsRefreshDialogListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 keeps the screen open after a successful load, unlike mode 1.
        activity.requestWarningSettings(0);
    }
}
