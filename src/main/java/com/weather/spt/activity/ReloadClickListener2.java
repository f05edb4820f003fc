package com.weather.spt.activity;

import android.content.DialogInterface;

class ReloadClickListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ReloadClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reloads the main data, passing true.
        MainActivity.reloadData(activity, true);
    }
}
