/*
 * Adapts the untyped rx Action1 to UserChildPresenter's delete listener: call casts the emitted
 * item to Throwable and passes it to onError.
 */
package com.weather.spt.presenter;

/**
 * Sends delete request errors on to deleteChildListener.onError.
 */
class ChildDeleteErrorAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    ChildDeleteErrorAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleChildDeleteError(Throwable throwable) {
        // The listener is read when the error arrives, not at construction.
        presenter.deleteChildListener.onError(throwable);
    }

    @Override
    public void call(Object object){
        this.handleChildDeleteError((Throwable) object);
    }
}
