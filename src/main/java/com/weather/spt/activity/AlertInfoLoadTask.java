/*
 * Filters a list of alerts to the activity's selected area, or with a null area when none is
 * selected. It stores the result on the activity and tells the activity's handler whether anything
 * matched. Message 202 is sent for an empty or null result and 101 otherwise, so the handler must
 * treat both.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.push.AreaUtils;

import java.util.List;

class AlertInfoLoadTask implements Runnable {
    private final AlertInfoActivity activity;
    private final List alerts;

    AlertInfoLoadTask(AlertInfoActivity activity, List alerts) {
        this.activity = activity;
        this.alerts = alerts;
    }

    @Override
    public void run() {
        try {
            // Both branches make the same call; the else branch simply passes null explicitly.
            if (activity.selectedArea != null) {
                activity.alertsByCity = AreaUtils.filterByArea(activity, alerts, activity.selectedArea);
            } else {
                activity.alertsByCity = AreaUtils.filterByArea(activity, alerts, null);
            }

            // A null result counts as empty, so the handler never receives 101 with nothing to
            // show.
            if (activity.alertsByCity == null || activity.alertsByCity.size() <= 0) {
                activity.handler.sendEmptyMessage(202);
            } else {
                activity.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            // On failure no message is sent, so hiding the loading view here is the only visible
            // effect.
            activity.loadingView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
