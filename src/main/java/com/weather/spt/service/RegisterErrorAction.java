/*
 * Error callback for the push-registration upload: it logs the Throwable and posts a PushTagResult
 * with code -2 on the default EventBus.
 */
package com.weather.spt.service;

import android.util.Log;

import com.weather.spt.event.PushTagResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports a failed registration upload, so the user can retry it.
 */
class RegisterErrorAction implements rx.functions.Action1 {
    final RegisterPushService service;

    RegisterErrorAction(RegisterPushService service) {
        this.service = service;
    }

    @Override
    public void call(Object object) {
        // The argument is cast to Throwable, so any other object throws here.
        Log.e("RegisterPushService", "upload failed", (Throwable) object);
        EventBus.getDefault().post(new PushTagResult(-2, "设置预警信息推送失败，请重试"));
    }
}
