/*
 * Shows a list of city name strings with one TextView per row, reusing inflated rows through
 * ChooseCityViewHolder tags.
 */
package com.weather.spt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import java.util.List;

public class ChooseCityAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> cities;

    public ChooseCityAdapter(Context context, List<String> cities) {
        this.cities = cities;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is used as given, so it must be non-null; a null list throws here when the view
        // asks for a count.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the city string itself.
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseCityViewHolder holder;
        // Only new rows inflate the layout and look up the TextView; a recycled row gets the
        // holder from its tag and just receives new text.
        if (convertView == null) {
            holder = new ChooseCityViewHolder(this);
            convertView = inflater.inflate(R.layout.item_choose_city, null);
            holder.cityName = convertView.findViewById(R.id.tv_choose_city);
            convertView.setTag(holder);
        } else {
            holder = (ChooseCityViewHolder) convertView.getTag();
        }
        holder.cityName.setText(cities.get(position));

        return convertView;
    }

}
