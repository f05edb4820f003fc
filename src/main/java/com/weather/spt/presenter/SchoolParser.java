/*
 * flatMap step for the school query: casts each reply to JSONObject and returns the Observable
 * that ResponseObservables.toObservable builds for UserHomeAndChildSchool, whose emissions
 * continue down the chain.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.UserHomeAndChildSchool;

import org.json.JSONObject;

class SchoolParser implements rx.functions.Func1 {
    final UserChildPresenter presenter;

    SchoolParser(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    public Observable<UserHomeAndChildSchool> parseSchool(JSONObject json) {
        return ResponseObservables.toObservable(json, UserHomeAndChildSchool.class);
    }

    @Override
    public Object call(Object object){
        return this.parseSchool((JSONObject) object);
    }
}
