/*
 * Untyped Action1 for a failed child save: call casts its argument to Throwable, so any other
 * object throws ClassCastException before the listener hears of it.
 */
package com.weather.spt.presenter;

/**
 * Errors are routed to saveChildListener, not to queryListener.
 */
class ChildSaveErrorAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    ChildSaveErrorAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }



    public void handleError(Throwable throwable) {
        presenter.saveChildListener.onFailure(throwable);
    }

    @Override
    public void call(Object object){
        this.handleError((Throwable) object);
    }
}
