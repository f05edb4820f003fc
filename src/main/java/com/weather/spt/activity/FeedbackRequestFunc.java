package com.weather.spt.activity;

import b.h_2;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.net.api.ResponseObservables;

import org.json.JSONObject;

/**
 * Turns the feedback request JSON into a ResponseResult observable.
 */
class FeedbackRequestFunc implements b.c.f<JSONObject, h_2<ResponseResult>> {
    final FeedbackActivity activity;

    FeedbackRequestFunc(FeedbackActivity activity) {
        this.activity = activity;
    }

    public h_2<ResponseResult> requestFeedback(JSONObject jsonObject) {
        return ResponseObservables.toObservable(jsonObject, ResponseResult.class);
    }

    @Override
    public h_2<ResponseResult> call(JSONObject jsonObject) {
        return requestFeedback(jsonObject);
    }
}
