/*
 * RecyclerView holder for a POI search row. It looks up the detail address text, the content text
 * and the row's LinearLayout once at creation, so binding code only reads these fields.
 */
package com.weather.spt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class TXPoiKeywordViewHolder extends RecyclerView.ViewHolder {
    final TXPoiKeywordSearchAdapter adapter;

    TextView addressText;

    TextView contentText;

    LinearLayout itemLayout;

    TXPoiKeywordViewHolder(TXPoiKeywordSearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        addressText = itemView.findViewById(R.id.tv_detailAddress);
        contentText = itemView.findViewById(R.id.tv_content);

        itemLayout = itemView.findViewById(R.id.ll_item_layout);
    }
}
