/*
 * Click handler that finishes the almanac activity; it does the same thing as the back listener.
 */
package com.weather.spt.activity;

import android.view.View;

class AlmanacCloseListener implements View.OnClickListener {
    final AlmanacActivity activity;

    AlmanacCloseListener(AlmanacActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
