/*
 * An Rx callback for an accepted registration: it ignores the value it receives and posts a
 * PushTagResult with code 0 and a success message on the default EventBus.
 */
package com.weather.spt.service;

import com.weather.spt.event.PushTagResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports an accepted registration upload.
 */
class RegisterSuccessAction implements rx.functions.Action1 {
    final RegisterPushService service;

    RegisterSuccessAction(RegisterPushService service) {
        this.service = service;
    }

    @Override
    public void call(Object object) {
        EventBus.getDefault().post(new PushTagResult(0, "设置预警信息推送成功"));
    }
}
