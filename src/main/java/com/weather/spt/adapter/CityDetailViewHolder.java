/*
 * RecyclerView holder that finds the item_place TextView once when created and keeps it in
 * cityText for the adapter to fill on each bind.
 */
package com.weather.spt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class CityDetailViewHolder extends RecyclerView.ViewHolder {
    final CityDetailAdapter adapter;

    public TextView cityText;

    public CityDetailViewHolder(CityDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        cityText = itemView.findViewById(R.id.item_place);
    }
}
