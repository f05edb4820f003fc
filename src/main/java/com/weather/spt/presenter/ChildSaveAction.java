/*
 * Adapts the untyped rx Action1 to UserChildPresenter's save listener: call casts the emitted item
 * to JSONObject and hands it to onSuccess.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

/**
 * A success from the child-save request goes to saveChildListener.onSuccess.
 */
class ChildSaveAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    ChildSaveAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleChildSaved(JSONObject json) {
        // saveChildListener is looked up when the item arrives, not when this action is made.
        presenter.saveChildListener.onSuccess(json);
    }

    @Override
    public void call(Object object){
        this.handleChildSaved((JSONObject) object);
    }
}
