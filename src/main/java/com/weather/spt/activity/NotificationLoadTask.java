package com.weather.spt.activity;

import com.weather.spt.push.AreaUtils;

class NotificationLoadTask implements Runnable {
    final NotificationSettingActivity activity;

    NotificationLoadTask(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Fills areaList only when this task runs; until then it keeps its earlier value.
        activity.areaList = AreaUtils.loadAreas(activity);
    }
}
