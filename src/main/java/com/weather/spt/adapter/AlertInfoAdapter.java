/*
 * List adapter that shows one row per city, each with up to 14 area labels; tapping a label hands
 * that area's alert list to an AlertInfoClickListener. Rows are recycled through a GridViewHolder
 * stored as the view tag. On reuse every label is hidden first, so only the current city's areas
 * become visible. Positions map to cities by the iteration order of the map's key set, so that
 * order must stay the same between calls.
 */
package com.weather.spt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.AlertInfo;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlertInfoAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private Map<City, Map<Area, List<AlertInfo>>> cityAlerts;
    /**
     * Label ids in display order; their fourteen entries set how many areas one city row can show.
     */
    int[] textViewIds = {R.id.tv_area1, R.id.tv_area2, R.id.tv_area3, R.id.tv_area4, R.id.tv_area5,
            R.id.tv_area6, R.id.tv_area7, R.id.tv_area8, R.id.tv_area9, R.id.tv_area10,
            R.id.tv_area11, R.id.tv_area12, R.id.tv_area13, R.id.tv_area14};

    public AlertInfoAdapter(Context context, Map<City, Map<Area, List<AlertInfo>>> cityAlerts) {
        this.cityAlerts = cityAlerts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cityAlerts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = inflater.inflate(R.layout.item_alertinfo, null);
            holder.titleView = convertView.findViewById(R.id.tv_city);
            for (int i = 0; i < 14; i++) {
                holder.textViews[i] = convertView.findViewById(textViewIds[i]);
            }
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
            // Hide every label of the recycled row; otherwise a city with 3 areas shown in a row
            // that last held 5 would keep labels 4 and 5 visible.
            for (int i = 0; i < 14; i++) {
                holder.textViews[i].setVisibility(View.GONE);
            }
        }

        // The city for this position is found by copying the key set into a list. Its areas are
        // gathered in key order into a list, with each area's alerts put into areaListMap, so
        // index i below means the i-th area.
        List<City> cities = new ArrayList<>();
        List<Area> areas = new ArrayList<>();
        Map<Area, List<AlertInfo>> areaListMap = new LinkedHashMap<>();
        Map<City, List<Area>> cityListMap = new LinkedHashMap<>();
        cities.addAll(cityAlerts.keySet());
        for (Area area : cityAlerts.get(cities.get(position)).keySet()) {
            areas.add(area);
            cityListMap.put(cities.get(position), areas);
            areaListMap.put(area, cityAlerts.get(cities.get(position)).get(area));
        }
        holder.titleView.setText(cities.get(position).getCityName());

        // Each city must have at most 14 areas, the number of label views in a row.
        for (int i = 0; i < cityAlerts.get(cities.get(position)).size(); i++) {
            holder.textViews[i].setText(cityListMap.get(cities.get(position)).get(i).getAreaName());
            holder.textViews[i].setVisibility(View.VISIBLE);

            final List<AlertInfo> areaAlerts = areaListMap.get(cityListMap.get(cities.get(position)).get(i));
            // A new listener is set on each bind, replacing the one left from the row's previous
            // city.
            holder.textViews[i].setOnClickListener(new AlertInfoClickListener(this, areaAlerts));
        }
        return convertView;
    }

}
