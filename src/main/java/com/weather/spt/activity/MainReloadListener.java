/*
 * Dialog button handler that reloads the main activity's data by calling MainActivity.reloadData
 * with true.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class MainReloadListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainReloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.reloadData(activity, true);
    }
}
