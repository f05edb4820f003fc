/*
 * Called with the clicked item view and its position.
 */
package com.weather.spt.adapter;

import android.view.View;

public interface OnPlaceClickListener {
    void onItemClick(View view, int position);
}
