/*
 * Eases the circle menu back to rest one degree at a time and then acts on whichever item ends on
 * top. Each run moves startAngle and counter by one toward a multiple of 60, keeps isPressed set,
 * reposts itself after 5 ms and requests layout. When counter lands on a multiple of 60, it clears
 * isPressed and acts on the top item: it posts a menu event, opens the weather track, or opens the
 * almanac after 500 ms through CircleMenuDelayCallback.
 */
package com.weather.spt.view;

import android.os.Handler;

import com.weather.spt.event.ScreenChangeEvent;
import com.weather.spt.event.MenuItemEvent;

import org.greenrobot.eventbus.EventBus;

class CircleMenuAnimRunnable implements Runnable {
    final CircleMenuView menu;
    private int counter;

    CircleMenuAnimRunnable(CircleMenuView menu, int counter) {
        this.menu = menu;
        this.counter = counter;
    }

    @Override
    public void run() {
        if (counter % 60 == 0) {
            menu.isPressed = false;
            int topTag = menu.findTopItemTag();
            if (topTag == 5) {
                Handler h = new Handler(new CircleMenuDelayCallback(this));
                h.sendEmptyMessageDelayed(0, 500L);
            } else if (topTag == 6) {
                menu.openWeatherTrack();
                EventBus.getDefault().post(new ScreenChangeEvent(2));
            } else {
                EventBus.getDefault().post(new MenuItemEvent(topTag));
            }
        } else {
            // A counter of 65 has remainder 5, so both values drop by one for five runs and stop
            // at 60. A counter of 100 has remainder 40, so both rise for twenty runs and stop at
            // 120.
            if (counter % 60 <= 30) {
                menu.startAngle = menu.startAngle - 1;
                counter = counter - 1;
            } else if (counter % 60 > 30) {
                menu.startAngle = menu.startAngle + 1;
                counter = counter + 1;
            }
            menu.isPressed = true;
            menu.postDelayed(this, 5L);
            menu.requestLayout();
        }
    }
}
