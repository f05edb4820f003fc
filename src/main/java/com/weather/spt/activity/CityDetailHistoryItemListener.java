package com.weather.spt.activity;

import android.view.View;

import java.util.List;

/**
 * Puts the tapped saved search into the search view and submits it.
 */
class CityDetailHistoryItemListener implements android.widget.AdapterView.OnItemClickListener {
    final CityDetailActivity activity;
    /**
     * This is the activity's own history list, the same object the adapter shows, so positions
     * match after every reload.
     */
    final List list;

    CityDetailHistoryItemListener(CityDetailActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Every list entry must be a CharSequence, or this cast fails.
        activity.searchView.setQuery((CharSequence) list.get(position), true);
    }
}
