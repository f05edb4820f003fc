package com.weather.spt.presenter;

import org.json.JSONObject;

/**
 * A success from the add-school request goes to addListener.onSuccess.
 */
class SchoolJsonAction implements rx.functions.Action1 {
    final ServiceRequestPresenter presenter;

    SchoolJsonAction(ServiceRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleSchoolJson(JSONObject json) {
        presenter.addListener.onSuccess(json);
    }

    @Override
    public void call(Object object){
        this.handleSchoolJson((JSONObject) object);
    }
}
