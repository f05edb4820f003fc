/*
 * Untyped Action1 on the success path of a home save: call narrows the emitted value to
 * JSONObject, and handleHomeSaved passes it on unchanged.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

/**
 * Delivers a home-save response to saveHomeListener.onSuccess.
 */
class HomeSaveAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    HomeSaveAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleHomeSaved(JSONObject json) {
        presenter.saveHomeListener.onSuccess(json);
    }

    @Override
    public void call(Object object){
        // A value that is not a JSONObject throws ClassCastException here.
        this.handleHomeSaved((JSONObject) object);
    }
}
