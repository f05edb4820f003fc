/*
 * Pairs an Area with a HomeWeatherFragment; the constructor sets only the area, so weatherFragment
 * stays null until assigned.
 */
package com.weather.spt.adapter;

import com.weather.spt.db.Area;
import com.weather.spt.fragment.HomeWeatherFragment;

public class WeatherAreaItem {
    final WeatherAdapter adapter;

    public Area area;
    public HomeWeatherFragment weatherFragment;

    WeatherAreaItem(WeatherAdapter adapter, Area area) {
        this.adapter = adapter;
        this.area = area;
    }

}
