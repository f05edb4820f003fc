/*
 * Tapping a city on the detail screen opens that city's area list and records the city as
 * selectedCity. The mode decides how the result comes back.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

import com.weather.spt.adapter.OnCityDetailClickListener;

class CityToAreaClickListener implements OnCityDetailClickListener {
    final CityDetailActivity activity;

    CityToAreaClickListener(CityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Mode 1111 waits on request code 1100. Mode 2222 also forwards the caller's requestCode
        // and waits on 2200. Other modes ignore the tap.
        if (activity.mode == 1111) {
            Intent intent = new Intent(activity, AreaDetailActivity.class);
            activity.selectedCity = activity.cities.get(position);
            intent.putExtra("city", activity.selectedCity);
            // The mode value replaces all intent flags.
            intent.setFlags(1111);
            activity.startActivityForResult(intent, 1100);
        } else if (activity.mode == 2222) {
            Intent intent = new Intent(activity, AreaDetailActivity.class);
            activity.selectedCity = activity.cities.get(position);
            intent.putExtra("city", activity.selectedCity);
            intent.putExtra("requestCode", activity.requestCode);

            intent.setFlags(2222);

            activity.startActivityForResult(intent, 2200);
        }
    }
}
