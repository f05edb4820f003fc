package com.weather.spt.presenter;

import org.json.JSONObject;

/**
 * Delivers an upload response to uploadListener.onSuccess.
 */
class JsonSuccessAction implements rx.functions.Action1 {
    final ServiceRequestPresenter presenter;

    JsonSuccessAction(ServiceRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleJson(JSONObject json) {
        presenter.uploadListener.onSuccess(json);
    }

    @Override
    public void call(Object object){
        this.handleJson((JSONObject) object);
    }
}
