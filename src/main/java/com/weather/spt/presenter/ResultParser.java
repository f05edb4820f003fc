/*
 * flatMap step in LogoutService.logout: each reply is cast to JSONObject and swapped for the
 * Observable that ResponseObservables.toObservable builds for ResponseResult, whose emissions
 * reach the subscriber.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.ResponseResult;

import org.json.JSONObject;

class ResultParser implements rx.functions.Func1 {
    final LogoutService service;

    ResultParser(LogoutService service) {
        this.service = service;
    }

    public Observable<ResponseResult> parseResult(JSONObject json) {
        return ResponseObservables.toObservable(json, ResponseResult.class);
    }

    @Override
    public Object call(Object object){
        return this.parseResult((JSONObject) object);
    }
}
