/*
 * Forwards a row tap to the adapter's itemClickListener with the holder's root view and the
 * position from the latest layout pass. The listener must already be set.
 */
package com.weather.spt.adapter;

import android.view.View;

class CityDetailClickListener implements View.OnClickListener {
    final CityDetailAdapter adapter;

    final CityDetailViewHolder holder;

    CityDetailClickListener(CityDetailAdapter adapter, CityDetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
