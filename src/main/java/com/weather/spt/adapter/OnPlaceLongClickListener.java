/*
 * Called with the long-pressed item view and its position.
 */
package com.weather.spt.adapter;

import android.view.View;

public interface OnPlaceLongClickListener {
    void onItemLongClick(View view, int position);
}
