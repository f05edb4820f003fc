/*
 * Dialog button handler that ends the whole process with System.exit(0) instead of finishing
 * activities normally.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
