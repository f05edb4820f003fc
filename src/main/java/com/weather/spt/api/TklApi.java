package com.weather.spt.api;

import async.AsyncCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TklApi {
    /**
     * The body is a plain String; the registered converter decides how it is written.
     */
    @POST("tkl")
    AsyncCall<JSONObject> postTkl(@Body String s);
}
