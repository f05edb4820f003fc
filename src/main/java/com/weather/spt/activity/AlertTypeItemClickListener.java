/*
 * When a row in the notification settings list is tapped, opens AlertTypeSetActivity for that row
 * and waits for its result under request code 2200. It passes the row's alert types, its numeric
 * area code and the same request code.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weather.spt.app.GlobalCache;

import java.util.ArrayList;

class AlertTypeItemClickListener implements AdapterView.OnItemClickListener {
    final NotificationSettingActivity activity;

    AlertTypeItemClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent detail = new Intent(activity, AlertTypeSetActivity.class);
        // The cast needs getAlertTypes to return an ArrayList. position indexes both this list and
        // GlobalCache.warningQuery's list, so both must keep the same row order.
        detail.putStringArrayListExtra("cityAlert", (ArrayList<String>) activity.getAlertTypes(position));
        // Integer.parseInt throws NumberFormatException if the area code is not a decimal integer.
        detail.putExtra("areaCode", Integer.parseInt(GlobalCache.warningQuery.getList().get
                (position).getArea_code()));
        detail.putExtra("requestCode", 2200);
        activity.startActivityForResult(detail, 2200);
    }
}
