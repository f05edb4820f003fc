/*
 * Dialog button that only calls finish on PersonalActivity, the same action as ExitClickListener,
 * whichever button fired.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    FinishClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
