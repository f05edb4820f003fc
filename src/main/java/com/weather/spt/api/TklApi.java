/*
 * One Retrofit call that POSTs a raw string body to tkl.
 */
package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TklApi {
    @POST("tkl")
    Observable<JSONObject> postTkl(@Body String s);
}
