/*
 * Closes the TidaDialogActivity it was built with when the attached view is clicked.
 */
package com.weather.spt.activity;

import android.view.View;

class TidaDialogCloseListener implements View.OnClickListener {
    private final TidaDialogActivity activity;


    TidaDialogCloseListener(TidaDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
