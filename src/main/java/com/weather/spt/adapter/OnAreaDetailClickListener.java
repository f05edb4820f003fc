/*
 * Callback taking a tapped row's view and its position.
 */
package com.weather.spt.adapter;

import android.view.View;

public interface OnAreaDetailClickListener {
    void onItemClick(View view, int position);
}
