/*
 * Dialog button handler that finishes the login activity, whichever button it is attached to.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class LoginFinishListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginFinishListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
