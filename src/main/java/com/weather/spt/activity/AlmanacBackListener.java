/*
 * Click handler that closes the almanac activity by calling finish, whichever view was clicked.
 */
package com.weather.spt.activity;

import android.view.View;

class AlmanacBackListener implements View.OnClickListener {
    final AlmanacActivity activity;

    AlmanacBackListener(AlmanacActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
