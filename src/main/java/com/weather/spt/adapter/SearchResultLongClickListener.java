/*
 * Passes a long press on a search result to the adapter's itemLongClickListener with the row view
 * and its position from the latest layout pass. It returns true so the press counts as handled.
 */
package com.weather.spt.adapter;

import android.view.View;

class SearchResultLongClickListener implements View.OnLongClickListener {
    final SearchResultAdapter adapter;

    final SearchResultViewHolder holder;

    SearchResultLongClickListener(SearchResultAdapter adapter, SearchResultViewHolder holder) {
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
