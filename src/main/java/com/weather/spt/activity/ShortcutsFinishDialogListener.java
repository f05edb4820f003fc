/*
 * Dialog button handler that closes the whole notification settings screen, whichever button it is
 * attached to.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class ShortcutsFinishDialogListener implements DialogInterface.OnClickListener {
    private final ShortcutsNotificationSettingActivity activity;

    ShortcutsFinishDialogListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
