/*
 * Calls PersonalActivity.refresh for every message, whatever its code, and returns false so the
 * Handler's own handling still runs.
 */
package com.weather.spt.activity;

import android.os.Handler;
import android.os.Message;

class PersonalHandlerCallback implements Handler.Callback {
    final PersonalActivity activity;

    PersonalHandlerCallback(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        this.activity.refresh();
        return false;
    }
}
