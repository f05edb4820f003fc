package com.weather.spt.activity;

import com.weather.spt.push.AreaUtils;

/**
 * Loads the province list off the main thread for the "add" button.
 */
class NotificationProvinceLoadTask implements Runnable {
    final NotificationSettingActivity activity;

    NotificationProvinceLoadTask(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Fills provinces only when this task runs; until then it keeps its earlier value.
        activity.provinces = AreaUtils.loadAreas(activity);
    }
}
