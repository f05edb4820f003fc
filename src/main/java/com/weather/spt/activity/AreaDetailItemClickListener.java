/*
 * Handles a tap in the area list for the tapped city, in one of two modes read from the activity.
 * Mode 1111 writes the area into the shared city and returns it to the caller. Mode 2222 forwards
 * the area code and a "city-area" name to the shortcut notification settings screen.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

import com.weather.spt.bean.Area;
import com.weather.spt.adapter.OnAreaDetailClickListener;

class AreaDetailItemClickListener implements OnAreaDetailClickListener {
    final AreaDetailActivity activity;

    AreaDetailItemClickListener(AreaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Mode 1111 returns result code 1101 under areaResult. Mode 2222 waits on request code
        // 2200. Any other mode ignores the tap.
        if (activity.mode == 1111) {
            Intent intent = new Intent();
            // activity.city is changed in place, so the chosen area stays on it after the result
            // is sent.
            activity.city.setArea(activity.areas.get(position));

            intent.putExtra("areaResult", activity.city);
            activity.setResult(1101, intent);
            activity.finish();
        } else if (activity.mode == 2222) {
            Intent intent = new Intent(activity,
                    ShortcutsNotificationSettingActivity.class);
            // setFlags replaces all intent flags with the mode value 2222.
            intent.setFlags(2222);

            activity.city.setArea(activity.areas.get(position));

            intent.putExtra("requestCode", activity.requestCode);
            intent.putExtra("areaCode", activity.city.getArea().getAreaId());
            // The name is built as city name, a dash, then area name, for example a city and an
            // area joined as "City-Area".
            intent.putExtra("areaName", activity.city.getCityName() + "-"
                    + activity.city.getArea().getAreaName());

            activity.startActivityForResult(intent, 2200);
        }
    }
}
