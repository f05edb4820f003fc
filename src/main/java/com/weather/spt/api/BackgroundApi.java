package com.weather.spt.api;

import async.AsyncCall;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BackgroundApi {

    /**
     * Relative paths resolve against the base URL of the Retrofit instance.
     */
    @GET("background/ads")
    AsyncCall<JSONObject> getAds();

    /**
     * s, w and h fill the path segments; the ints are written as decimal text.
     */
    @GET("background/weather/{s}/{w}/{h}")
    AsyncCall<JSONObject> getWeatherBackground(@Path("s") String s, @Path("w") int w, @Path("h") int h);

}
