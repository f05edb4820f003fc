/*
 * Dialog button that only finishes PersonalActivity; it ignores which button was pressed and the
 * dialog instance.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    ExitClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
