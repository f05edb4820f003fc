/*
 * Click wrapper that forwards a row tap to the adapter's registered item listener with the row's
 * view and its layout position at the time of the tap, so the position stays correct after items
 * move. The adapter attaches it only while itemClickListener is non-null.
 */
package com.weather.spt.adapter;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final SearchResultViewHolder holder;

    SearchResultClickListener(SearchResultAdapter adapter, SearchResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
