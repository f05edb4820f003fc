/*
 * Adapts the untyped rx Action1 to UserChildPresenter's delete listener: call casts the emitted
 * item to JSONObject and passes it to onData.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

/**
 * Passes a successful response on to deleteChildListener.onData.
 */
class ChildDeleteAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    ChildDeleteAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleChildDeleted(JSONObject json) {
        // The listener is read when the item arrives, not when this action is made.
        presenter.deleteChildListener.onData(json);
    }

    @Override
    public void call(Object object){
        this.handleChildDeleted((JSONObject) object);
    }
}
