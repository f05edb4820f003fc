/*
 * Cancel button of a child-edit dialog. It only dismisses the dialog, and the held activity is not
 * used.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class ChildEditCancelListener implements DialogInterface.OnClickListener{
    final ChildEditActivity activity;

    ChildEditCancelListener(ChildEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
