/*
 * Holds a section heading row of the gray-test list. The title view is looked up once when the
 * holder is created, and each bind sets it to the item's title.
 */
package com.weather.spt.graytest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class TitleHolder extends RecyclerView.ViewHolder {
    final GrayTestAdapter adapter;
    TextView titleView;

    public TitleHolder(GrayTestAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.title);
    }

    public void bind(GrayTestItem item) {
        titleView.setText(item.getTitle());
    }
}
