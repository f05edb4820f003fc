/*
 * Error handler for LoginService.login: casts the emitted object to Throwable and passes it to the
 * service's callback, so setCallback must run before an error arrives.
 */
package com.weather.spt.presenter;

class LoginErrorAction implements rx.functions.Action1 {
    final LoginService service;

    LoginErrorAction(LoginService service) {
        this.service = service;
    }

    public void handleLoginError(Throwable throwable) {
        service.callback.onLoginError(throwable);
    }

    @Override
    public void call(Object object){
        this.handleLoginError((Throwable) object);
    }
}
