/*
 * Passes a tap on a place row to the adapter's itemClickListener, with the row's root view and its
 * position as of the latest layout.
 */
package com.weather.spt.adapter;

import android.view.View;

class PlaceClickListener implements View.OnClickListener {
    final PlaceAdapter adapter;

    final PlaceViewHolder holder;

    PlaceClickListener(PlaceAdapter adapter, PlaceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
