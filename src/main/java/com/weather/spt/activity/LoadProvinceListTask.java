/*
 * Loads the province list into PersonalEditActivity and, if the list is non-null, sends message
 * 101, the code PersonalEditHandlerCallback answers by building the province menu; a null list
 * sends nothing.
 */
package com.weather.spt.activity;

import com.weather.spt.push.AreaUtils;

class LoadProvinceListTask implements Runnable {
    final PersonalEditActivity activity;

    LoadProvinceListTask(PersonalEditActivity personalEditActivity) {
        this.activity = personalEditActivity;
    }

    @Override
    public void run() {
        this.activity.provinces = AreaUtils.getProvinces(this.activity);
        if (this.activity.provinces != null) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
