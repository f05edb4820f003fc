package com.weather.spt.activity;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog; the activity stays open.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    private final ShortcutsNotificationSettingActivity activity;

    DialogDismissListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
