package com.weather.spt.presenter;

import org.json.JSONObject;

/**
 * Passes a successful response on to deleteListener.onData.
 */
class CommentSuccessAction implements rx.functions.Action1 {
    final ServiceRequestPresenter presenter;

    CommentSuccessAction(ServiceRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleComment(JSONObject json) {
        presenter.deleteListener.onData(json);
    }

    @Override
    public void call(Object object){
        this.handleComment((JSONObject) object);
    }
}
