/*
 * Forwards a long press on a place row to the adapter's itemLongClickListener with the row view
 * and its latest layout position, then returns true to consume the event.
 */
package com.weather.spt.adapter;

import android.view.View;

class PlaceLongClickListener implements View.OnLongClickListener {
    final PlaceAdapter adapter;

    final PlaceViewHolder holder;

    PlaceLongClickListener(PlaceAdapter adapter, PlaceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.itemLongClickListener.onItemLongClick(holder.itemView, position);
        return true;
    }
}
