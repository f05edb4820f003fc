/*
 * Opens CityDetailActivity for the tapped province, passing it as the province extra, and waits
 * for a result under request code 1100.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

import com.weather.spt.adapter.OnPlaceClickListener;


class ProvinceItemClickListener implements OnPlaceClickListener {
    final PlaceSearchActivity activity;

    ProvinceItemClickListener(PlaceSearchActivity placeSearchActivity) {
        this.activity = placeSearchActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.activity, CityDetailActivity.class);
        intent.setFlags(1111);
        intent.putExtra("province", this.activity.provinces.get(position));
        // The chosen city comes back through the activity's onActivityResult with request code
        // 1100.
        this.activity.startActivityForResult(intent, 1100);
    }
}
