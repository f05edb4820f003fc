/*
 * Caches the city name TextView of one ChooseCityAdapter row between recycles.
 */
package com.weather.spt.adapter;

import android.widget.TextView;

public class ChooseCityViewHolder {
    final ChooseCityAdapter adapter;
    public TextView cityName;

    public ChooseCityViewHolder(ChooseCityAdapter adapter) {
        this.adapter = adapter;
    }
}
