/*
 * RxJava mapping step of feedback submission that turns the request JSON into an Observable of
 * ResponseResult through ResponseObservables. call only delegates to requestFeedback, and the held
 * activity is unused.
 */
package com.weather.spt.activity;

import rx.Observable;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.net.api.ResponseObservables;

import org.json.JSONObject;

class FeedbackRequestFunc implements rx.functions.Func1<JSONObject, Observable<ResponseResult>> {
    final FeedbackActivity activity;

    FeedbackRequestFunc(FeedbackActivity activity) {
        this.activity = activity;
    }

    public Observable<ResponseResult> requestFeedback(JSONObject jsonObject) {
        return ResponseObservables.toObservable(jsonObject, ResponseResult.class);
    }

    @Override
    public Observable<ResponseResult> call(JSONObject jsonObject) {
        return requestFeedback(jsonObject);
    }
}
