/*
 * RecyclerView holder that looks up the item_place TextView once at construction, so binding code
 * can set the row title without repeated view lookups.
 */
package com.weather.spt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class AreaDetailViewHolder extends RecyclerView.ViewHolder {
    final AreaDetailAdapter adapter;

    public TextView titleText;

    public AreaDetailViewHolder(AreaDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleText = itemView.findViewById(R.id.item_place);
    }
}
