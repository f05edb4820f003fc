/*
 * Handles taps on the alert list in AlertInfoDetailActivity. It builds an alert code from the
 * tapped item and passes the code and the item to the activity's requestAlertMean.
 */
package com.weather.spt.activity;

import android.view.View;
import android.widget.AdapterView;

class AlertInfoItemClickListener implements AdapterView.OnItemClickListener {
    private final AlertInfoDetailActivity activity;

    AlertInfoItemClickListener(AlertInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items of type "6" do nothing on tap. For other items the code is type followed by
        // category, so type "2" with category "3" gives "23".
        if (!"6".equals(activity.alertInfos.get(position).getAlertType())) {
            String alertType = activity.alertInfos.get(position).getAlertType() + activity.alertInfos.get(position).getCategory();
            activity.requestAlertMean(alertType, activity.alertInfos.get(position));
        }
    }
}
