/*
 * Final success handler of LogoutService.logout: casts the emitted object to ResponseResult and
 * passes it to the service's listener.onResult.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.ResponseResult;

class ResultSuccessAction implements rx.functions.Action1 {
    final LogoutService service;

    ResultSuccessAction(LogoutService service) {
        this.service = service;
    }

    public void handleResult(ResponseResult result) {
        service.listener.onResult(result);
    }

    @Override
    public void call(Object object) {
        this.handleResult((ResponseResult) object);
    }
}
