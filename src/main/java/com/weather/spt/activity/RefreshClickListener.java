/*
 * Dialog button that calls PersonalActivity.refresh, the same reload that any
 * PersonalHandlerCallback message triggers.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class RefreshClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    RefreshClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.refresh();
    }
}
