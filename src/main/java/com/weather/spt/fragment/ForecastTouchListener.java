package com.weather.spt.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.weather.spt.event.SignalEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * While displayMode is 1, pressing or dragging the forecast disables pull-to-refresh so the
 * gesture is not taken as a refresh. Lifting, or a cancel when a parent takes the drag, always
 * re-enables it.
 */
class ForecastTouchListener implements View.OnTouchListener {
    final HomeWeatherFragment fragment;

    ForecastTouchListener(HomeWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (fragment.displayMode == 1) {
                    EventBus.getDefault().post(new SignalEvent(8));
                    fragment.refreshLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (fragment.displayMode == 1) {
                    EventBus.getDefault().post(new SignalEvent(8));
                    fragment.refreshLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post(new SignalEvent(8));
                fragment.refreshLayout.setEnabled(true);
                break;
        }
        // Returns false so the touched view still gets the event.
        return false;
    }
}
