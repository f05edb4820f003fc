/*
 * Long-press handler for the area list on the city detail screen. It first shows the pressed
 * area's name as the title. In mode 2222 it opens the shortcut notification settings with the
 * area's code and name. In any other mode it returns the area to the caller and closes.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

import com.weather.spt.adapter.OnSearchResultLongClickListener;
import com.weather.spt.bean.City;
import com.weather.spt.push.AreaUtils;

class AreaSelectClickListener implements OnSearchResultLongClickListener {
    final CityDetailActivity activity;

    AreaSelectClickListener(CityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The title is set before branching, so both paths show it.
        activity.setTitleText(activity.areas.get(position).getAreaName());

        Intent intent = new Intent();

        if (activity.mode == 2222) {
            intent.setClass(activity, ShortcutsNotificationSettingActivity.class);
            intent.setFlags(2222);
            intent.putExtra("requestCode", activity.requestCode);
            intent.putExtra("areaCode", activity.areas.get(position).getAreaId());
            // The display name is looked up by area id through AreaUtils rather than taken from
            // the Area's own name.
            intent.putExtra("areaName", AreaUtils.getAreaName(
                    activity.getActivityContext(), activity.areas.get(position).getAreaId()));

            activity.startActivityForResult(intent,
                    2200);
        } else {
            // This is a new City that carries only the chosen area, with no city name or id set
            // here. It is returned as areaResult with result code 1101.
            activity.selectedCity = new City();
            activity.selectedCity.setArea(activity.areas.get(position));

            intent.putExtra("areaResult", activity.selectedCity);
            activity.setResult(1101, intent);
            activity.finish();
        }
    }
}
