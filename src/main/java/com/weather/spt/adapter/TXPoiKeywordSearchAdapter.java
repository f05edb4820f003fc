/*
 * RecyclerView adapter for address suggestions. Each row shows a result's title and a
 * province-city-district line, and its layout gets a TXPoiAddressClickListener bound to that
 * result. A null item list counts as empty instead of failing.
 */
package com.weather.spt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.TXPoiAddressBean;

import java.util.List;

/**
 * @description:腾讯地图搜索地址联想适配器
 */

public class TXPoiKeywordSearchAdapter extends RecyclerView.Adapter<TXPoiKeywordViewHolder> {

    private List<TXPoiAddressBean> items;
    Context context;

    public TXPoiKeywordSearchAdapter(Context context, List<TXPoiAddressBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public TXPoiKeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_poi_keyword_search, parent, false);
        return new TXPoiKeywordViewHolder(this, v);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TXPoiKeywordViewHolder holder, int position) {
        TXPoiAddressBean tXPoiAddressBean = items.get(position);
        holder.addressText.setText(tXPoiAddressBean.getTitle());
        // Joined with hyphens, so province A, city B and district C give A-B-C; a null part
        // appears as the text null.
        holder.contentText.setText(tXPoiAddressBean.getProvince() + "-" + tXPoiAddressBean.getCity() + "-" + tXPoiAddressBean.getDistrict());

        // A fresh listener carrying the bound item is set on each bind, so a recycled row never
        // keeps an earlier result.
        holder.itemLayout.setOnClickListener(new TXPoiAddressClickListener(this, tXPoiAddressBean));
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder is never called on it.
        return items != null ? items.size() : 0;
    }


}
