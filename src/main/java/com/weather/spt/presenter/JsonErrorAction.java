package com.weather.spt.presenter;

/**
 * Sends upload errors on to uploadListener.onFailure.
 */
class JsonErrorAction implements rx.functions.Action1 {
    final ServiceRequestPresenter presenter;

    JsonErrorAction(ServiceRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleJsonError(Throwable throwable) {
        presenter.uploadListener.onFailure(throwable);
    }

    @Override
    public void call(Object object){
        this.handleJsonError((Throwable) object);
    }
}
