/*
 * Receives a long-pressed search result view and its position.
 */
package com.weather.spt.adapter;

import android.view.View;

public interface OnSearchResultLongClickListener {
    void onItemLongClick(View view, int position);
}
