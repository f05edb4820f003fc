/*
 * Final error handler of LogoutService.logout. The emitted object is cast to Throwable, and
 * listener is read only when the error arrives, so a null listener throws NullPointerException at
 * that point.
 */
package com.weather.spt.presenter;

/**
 * Sends the error from the logout on to listener.onResultError.
 */
class ResultErrorAction implements rx.functions.Action1 {
    final LogoutService service;

    ResultErrorAction(LogoutService service) {
        this.service = service;
    }

    public void handleResultError(Throwable throwable) {
        service.listener.onResultError(throwable);
    }

    @Override
    public void call(Object object) {
        this.handleResultError((Throwable) object);
    }
}
