/*
 * RecyclerView holder for a search result row that looks up the item_place_detail TextView once,
 * when the holder is created, for the adapter to fill on bind.
 */
package com.weather.spt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class SearchResultViewHolder extends RecyclerView.ViewHolder {
    final SearchResultAdapter adapter;

    public TextView detailText;

    public SearchResultViewHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        detailText = itemView.findViewById(R.id.item_place_detail);
    }
}
