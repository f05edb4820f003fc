/*
 * Fills PersonalActivity.provinces from AreaUtils and posts message 101 to its handler when the
 * result is non-null; a null result sends nothing.
 */
package com.weather.spt.activity;

import com.weather.spt.push.AreaUtils;

class PersonalProvinceLoadTask implements Runnable {
    final PersonalActivity activity;

    PersonalProvinceLoadTask(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void run() {
        this.activity.provinces = AreaUtils.getProvinces(this.activity);
        if (this.activity.provinces != null) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
