/*
 * On a long press of a search result, records the area name in search history, wraps that area in
 * a new City, and returns it under the extra areaResult with result code 1101 before finishing.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

import com.weather.spt.adapter.OnSearchResultLongClickListener;
import com.weather.spt.bean.City;

class AreaItemClickListener implements OnSearchResultLongClickListener{
    final PlaceSearchActivity activity;

    AreaItemClickListener(PlaceSearchActivity placeSearchActivity) {
        this.activity = placeSearchActivity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        this.activity.saveSearchHistory(this.activity.areas.get(position).getAreaName());
        Intent intent = new Intent();
        this.activity.resultCity = new City();
        this.activity.resultCity.setArea(this.activity.areas.get(position));
        intent.putExtra("areaResult", this.activity.resultCity);
        this.activity.setResult(1101, intent);
        this.activity.finish();
    }
}
