/*
 * Receives a tapped search result view and its position.
 */
package com.weather.spt.adapter;

import android.view.View;

public interface OnSearchResultClickListener {
    void onItemClick(View view, int position);
}
