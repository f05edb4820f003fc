/*
 * Error handler that casts the emitted object to Throwable and passes it to onSchoolError on the
 * presenter's queryListener, which must be set before the error arrives.
 */
package com.weather.spt.presenter;

class SchoolFailureAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    SchoolFailureAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }



    public void handleFailure(Throwable throwable) {
        presenter.queryListener.onSchoolError(throwable);
    }

    @Override
    public void call(Object object){
        this.handleFailure((Throwable) object);
    }
}
