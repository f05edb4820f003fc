/*
 * Tapping a saved search puts that name into the search box and submits it, so it runs the same
 * search as a typed query.
 */
package com.weather.spt.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class PlaceSearchHistoryItemListener implements AdapterView.OnItemClickListener {
    final PlaceSearchActivity activity;
    final List histories;

    PlaceSearchHistoryItemListener(PlaceSearchActivity activity, List histories) {
        this.activity = activity;
        this.histories = histories;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.searchView.setQuery((CharSequence) this.histories.get(position), true);
    }
}
