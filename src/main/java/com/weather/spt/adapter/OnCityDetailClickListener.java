/*
 * Receives the clicked row view and its list position.
 */
package com.weather.spt.adapter;

import android.view.View;

public interface OnCityDetailClickListener {
    void onItemClick(View view, int position);
}
