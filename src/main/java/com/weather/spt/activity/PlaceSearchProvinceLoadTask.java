/*
 * Loads the search provinces into PlaceSearchActivity and sends message 101 only for a non-null,
 * non-empty list; PlaceSearchHandlerCallback turns that message into showProvinces.
 */
package com.weather.spt.activity;

import com.weather.spt.push.AreaUtils;

class PlaceSearchProvinceLoadTask implements Runnable {
    final PlaceSearchActivity activity;

    PlaceSearchProvinceLoadTask(PlaceSearchActivity placeSearchActivity) {
        this.activity = placeSearchActivity;
    }

    @Override
    public void run() {
        try {
            this.activity.provinces = AreaUtils.getSearchProvinces(this.activity);
            if (this.activity.provinces != null && this.activity.provinces.size() > 0) {
                this.activity.handler.sendEmptyMessage(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
