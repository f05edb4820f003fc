/*
 * Forwards a row tap to the adapter's itemClickListener, passing the holder's root view and its
 * position from the latest layout pass. The listener must be set before any tap.
 */
package com.weather.spt.adapter;

import android.view.View;

class AreaDetailClickListener implements View.OnClickListener {
    final AreaDetailAdapter adapter;

    final AreaDetailViewHolder holder;

    AreaDetailClickListener(AreaDetailAdapter adapter, AreaDetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
