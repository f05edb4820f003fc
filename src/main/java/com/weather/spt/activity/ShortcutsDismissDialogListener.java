/*
 * Dialog button handler that only dismisses the dialog and leaves the settings screen open.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class ShortcutsDismissDialogListener implements DialogInterface.OnClickListener {
    private final ShortcutsNotificationSettingActivity activity;

    ShortcutsDismissDialogListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
