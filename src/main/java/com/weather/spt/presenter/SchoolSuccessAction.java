/*
 * Success handler that casts the emitted object to UserHomeAndChildSchool and hands it to
 * onSchoolLoaded on the presenter's queryListener; any other type throws ClassCastException.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserHomeAndChildSchool;

class SchoolSuccessAction implements rx.functions.Action1 {
    final UserChildPresenter presenter;

    SchoolSuccessAction(UserChildPresenter presenter) {
        this.presenter = presenter;
    }



    public void handleSchool(UserHomeAndChildSchool school) {
        presenter.queryListener.onSchoolLoaded(school);
    }

    @Override
    public void call(Object object){
        this.handleSchool((UserHomeAndChildSchool) object);
    }
}
