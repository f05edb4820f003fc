package com.weather.spt.api;

import async.AsyncCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls POST a JSONObject body; nothing is placed in the path.
 */
public interface PushApi {

    @POST("user/addOrUpdateClient")
    AsyncCall<JSONObject> addOrUpdateClient(@Body JSONObject body);

    @POST("user/addUserVoice")
    AsyncCall<JSONObject> addUserVoice(@Body JSONObject body);

}
