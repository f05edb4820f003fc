/*
 * A view click, unlike a dialog button, does not close the dialog by itself, so this handler
 * dismisses the AlertDialog it was given.
 */
package com.weather.spt.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {
    final AlertDialog dialog;
    final MainActivity activity;

    MainDialogDismissListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
