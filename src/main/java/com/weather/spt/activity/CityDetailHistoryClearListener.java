/*
 * Clear-history button that deletes the stored history preference and calls showHistory, so the
 * list is rebuilt from the now-empty entry.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.push.PrefsUtil;

class CityDetailHistoryClearListener implements View.OnClickListener {
    final CityDetailActivity activity;

    CityDetailHistoryClearListener(CityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.remove(activity.getApplication(), "history");
        activity.showHistory();
    }
}
