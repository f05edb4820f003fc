package com.weather.spt.presenter;

/**
 * Errors are routed to addListener, not to queryListener.
 */
class SchoolErrorAction implements rx.functions.Action1 {
    final ServiceRequestPresenter presenter;

    SchoolErrorAction(ServiceRequestPresenter presenter) {
        this.presenter = presenter;
    }



    public void handleError(Throwable throwable) {
        presenter.addListener.onFailure(throwable);
    }

    @Override
    public void call(Object object){
        this.handleError((Throwable) object);
    }
}
