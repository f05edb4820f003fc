/*
 * Closes the about page on click after posting a ScreenChangeEvent with value 1 on the default
 * EventBus.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.event.ScreenChangeEvent;

import org.greenrobot.eventbus.EventBus;

class WebAboutCloseListener implements View.OnClickListener {
    private final WebAboutActivity activity;

    WebAboutCloseListener(WebAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The event is posted before finishing, so subscribers get it while this activity still
        // exists.
        EventBus.getDefault().post(new ScreenChangeEvent(1));
        activity.finish();
    }
}
