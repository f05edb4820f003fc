/*
 * Handles a tap in the city list on the city detail screen. Only mode 1111 does anything: it
 * returns the province as the City and the tapped city as its Area, then closes the screen.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

import com.weather.spt.adapter.OnCityDetailClickListener;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;

class CityResultClickListener implements OnCityDetailClickListener {
    final CityDetailActivity activity;

    CityResultClickListener(CityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.mode == 1111) {
            City city = new City();
            Area area = new Area();
            Intent intent = new Intent();

            // The province fills the City's name and id, and the tapped city fills the Area. The
            // result therefore has the same city-plus-area shape as an area pick, sent under
            // areaResult with result code 1101.
            city.setCityName(activity.province.getProvinceName());
            city.setCityId(activity.province.getProvinceId());
            area.setAreaName(activity.cities.get(position).getCityName());
            area.setAreaId(activity.cities.get(position).getCityId());
            city.setArea(area);

            intent.putExtra("areaResult", city);
            activity.setResult(1101, intent);
            activity.finish();
        }
    }
}
