package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Log upload on the log server's base URL; "." posts to the base path itself.
 */
public interface LogApi {

    /**
     * The payload goes in as a ready-made JSON string; nothing here serializes it.
     */
    @POST(".")
    Observable<JSONObject> uploadLogs(@Body String json);
}
