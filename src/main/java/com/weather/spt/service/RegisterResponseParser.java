/*
 * Func1 applied to the server's JSON after a registration upload: call casts it to JSONObject,
 * logs it beside the uploaded values, and returns ResponseObservables' conversion of it to
 * ResponseResult.
 */
package com.weather.spt.service;

import android.util.Log;

import rx.Observable;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.net.api.ResponseObservables;

import org.json.JSONObject;

/**
 * Turns the server's answer to a registration upload into an observable of ResponseResult.
 */
class RegisterResponseParser implements rx.functions.Func1 {
    final RegisterPushService service;
    /**
     * The values that were uploaded, used only in the log line.
     */
    final JSONObject scalars;

    RegisterResponseParser(RegisterPushService service, JSONObject scalars) {
        this.service = service;
        this.scalars = scalars;
    }

    public Observable<ResponseResult> parseResult(JSONObject json) {
        Log.i("RegisterPushService", "registered " + scalars + ": " + json);
        return ResponseObservables.toObservable(json, ResponseResult.class);
    }

    @Override
    public Object call(Object object) {
        return this.parseResult((JSONObject) object);
    }
}
