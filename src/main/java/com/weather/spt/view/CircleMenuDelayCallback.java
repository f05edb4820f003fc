/*
 * Runs when the delayed message from CircleMenuAnimRunnable arrives. It opens the almanac through
 * the owner's menu and posts a ScreenChangeEvent with 2. Returning false lets the Handler's own
 * handleMessage run as well.
 */
package com.weather.spt.view;

import android.os.Handler;
import android.os.Message;

import com.weather.spt.event.ScreenChangeEvent;

import org.greenrobot.eventbus.EventBus;

class CircleMenuDelayCallback implements Handler.Callback {
    final CircleMenuAnimRunnable owner;

    CircleMenuDelayCallback(CircleMenuAnimRunnable owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        owner.menu.openAlmanac();
        EventBus.getDefault().post(new ScreenChangeEvent(2));
        return false;
    }
}
