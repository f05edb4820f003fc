/*
 * Retrofit declarations that POST a JSONObject body to two user endpoints, each returning an
 * RxJava Observable.
 */
package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushApi {

    @POST("user/addOrUpdateClient")
    Observable<JSONObject> addOrUpdateClient(@Body JSONObject body);

    @POST("user/addUserVoice")
    Observable<JSONObject> addUserVoice(@Body JSONObject body);

}
