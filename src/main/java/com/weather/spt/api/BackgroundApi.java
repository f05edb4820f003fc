package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BackgroundApi {

    /**
     * Relative paths resolve against the base URL of the Retrofit instance.
     */
    @GET("background/ads")
    Observable<JSONObject> getAds();

    /**
     * s, w and h fill the path segments; the ints are written as decimal text.
     */
    @GET("background/weather/{s}/{w}/{h}")
    Observable<JSONObject> getWeatherBackground(@Path("s") String s, @Path("w") int w, @Path("h") int h);

}
