/*
 * Untyped Action1 on the error path of a home save: call casts its argument to Throwable before
 * handleHomeSaveError passes it on.
 */
package com.weather.spt.presenter;

/**
 * Sends home-save errors on to saveHomeListener.onFailure.
 */
class HomeSaveErrorAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    HomeSaveErrorAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleHomeSaveError(Throwable throwable) {
        presenter.saveHomeListener.onFailure(throwable);
    }

    @Override
    public void call(Object object){
        // Any other object throws ClassCastException here.
        this.handleHomeSaveError((Throwable) object);
    }
}
