/*
 * RecyclerView adapter listing city names in the item_place layout with the theme's selectable
 * background. A CityDetailClickListener is attached to each bound row when a listener has been
 * registered through setItemClickListener. The city list is kept by reference and read on every
 * bind and count.
 */
package com.weather.spt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.City;

import java.util.List;

/**
 * @description:行政区域城市适配器
 */

public class CityDetailAdapter extends RecyclerView.Adapter<CityDetailViewHolder> {
    private List<City> cities;
    private LayoutInflater inflater;
    // 点击监听器引用
    OnCityDetailClickListener itemClickListener;

    public CityDetailAdapter(Context context, List<City> cityList) {
        cities = cityList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CityDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_place, viewGroup, false);
        CityDetailViewHolder holder = new CityDetailViewHolder(this, view);

        // The theme attribute resolves to a drawable resource id, which becomes the row background
        // and gives touch feedback.
        TypedValue value = new TypedValue();
        inflater.getContext().getTheme().resolveAttribute(
                R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);

        return holder;
    }

    public void setItemClickListener(OnCityDetailClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(CityDetailViewHolder viewHolder, int position) {

        viewHolder.cityText.setText(cities.get(position).getCityName());

        // Rows bound before a listener is registered stay without a click handler until they are
        // bound again, for example after notifyDataSetChanged.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new CityDetailClickListener(this,viewHolder));
        }


    }

    @Override
    public long getItemId(int position) {
        // Position-based ids change when cities are inserted or removed before a row.
        return position;
    }

    @Override
    public int getItemCount() {
        return cities.size();

    }
}
