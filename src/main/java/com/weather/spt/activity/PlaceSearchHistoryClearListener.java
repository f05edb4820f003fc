/*
 * Clears the saved place search history on click, then has the activity redraw its history view.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.push.PrefsUtil;

class PlaceSearchHistoryClearListener implements  View.OnClickListener{
    private final PlaceSearchActivity activity;

    PlaceSearchHistoryClearListener(PlaceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The "history" preference must be removed before refreshHistory runs, so the redraw reads
        // the emptied store.
        PrefsUtil.remove(activity.getApplication(), "history");
        activity.refreshHistory();
    }
}
