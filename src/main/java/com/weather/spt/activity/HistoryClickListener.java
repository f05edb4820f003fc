package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.push.PrefsUtil;

/**
 * Clears the saved search history and then redraws the history list.
 */
class HistoryClickListener implements View.OnClickListener {
    final CityDetailActivity activity;

    HistoryClickListener(CityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.remove(activity.getApplication(), "history");
        activity.showHistory();
    }
}
