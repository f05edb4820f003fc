/*
 * Turns the circle menu in 10-degree steps every 20 ms, starting from the angle of the touched
 * item, until that angle reaches 270 or -90. The menu stays locked while it turns. It then acts on
 * the top item the way CircleMenuAnimRunnable does, except that it opens the almanac at once. If
 * resolveItemAngle returns -1, startAngle is reset to 270 and item 0 is posted.
 */
package com.weather.spt.view;

import com.weather.spt.event.ScreenChangeEvent;
import com.weather.spt.event.MenuItemEvent;

import org.greenrobot.eventbus.EventBus;

class CircleMenuAutoRotateRunnable implements Runnable {
    final CircleMenuView menu;
    int angle;

    {
        angle = 0;
    }

    CircleMenuAutoRotateRunnable(CircleMenuView menu, float rawX,
                                 float rawY) {
        this.menu = menu;
        angle = menu.resolveItemAngle(menu.angleOf(rawX, rawY), menu.quadrantOf(rawX, rawY));
    }

    @Override
    public void run() {
        if (angle == -1) {
            menu.startAngle = 270;
            menu.requestLayout();
            EventBus.getDefault().post(new MenuItemEvent(0));
        } else if (angle != 270 && angle != -90) {
            // Angles above 270, or at most 30, step downward and the rest step upward. For
            // example, 330 reaches 270 after six runs, 30 reaches -90 after twelve runs, and 200
            // reaches 270 after seven runs.
            if (angle > 270 || angle <= 30) {
                menu.startAngle = menu.startAngle - 10;
                angle = angle - 10;
            } else {
                menu.startAngle = menu.startAngle + 10;
                angle = angle + 10;
            }
            menu.isLocked = true;
            menu.postDelayed(this, 20L);
            menu.requestLayout();
        } else {
            menu.isLocked = false;
            int topTag = menu.findTopItemTag();
            if (topTag == 5) {
                menu.openAlmanac();
                EventBus.getDefault().post(new ScreenChangeEvent(2));
            } else if (topTag == 6) {
                menu.openWeatherTrack();
                EventBus.getDefault().post(new ScreenChangeEvent(2));
            } else {
                EventBus.getDefault().post(new MenuItemEvent(topTag));
            }
        }
    }
}
