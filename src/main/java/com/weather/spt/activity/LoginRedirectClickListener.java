/*
 * Click handler that closes its dialog and then opens LoginActivity from the main activity.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class LoginRedirectClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final MainActivity activity;

    LoginRedirectClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is not left open when the user comes back from
        // login.
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
