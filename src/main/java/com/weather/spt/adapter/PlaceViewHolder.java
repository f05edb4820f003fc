/*
 * RecyclerView holder for a place row; it finds the item_place TextView once and keeps it in
 * nameText for binding.
 */
package com.weather.spt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class PlaceViewHolder extends RecyclerView.ViewHolder {
    final PlaceAdapter adapter;

    public TextView nameText;

    public PlaceViewHolder(PlaceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        nameText = itemView.findViewById(R.id.item_place);
    }
}
