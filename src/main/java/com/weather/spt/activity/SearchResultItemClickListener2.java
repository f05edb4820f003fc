package com.weather.spt.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Clicking a history row fills the search box and submits it; the list is expected to hold
 * CharSequence entries.
 */
class SearchResultItemClickListener2 implements AdapterView.OnItemClickListener {
    final PlaceSearchActivity activity;
    final List results;

    SearchResultItemClickListener2(PlaceSearchActivity placeSearchActivity, List list) {
        this.activity = placeSearchActivity;
        this.results = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.searchView.setQuery((CharSequence) this.results.get(i), true);
    }
}
