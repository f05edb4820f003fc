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
     * The sky code, width and height fill the path segments s, w and h; the ints are written as
     * decimal text.
     */
    @GET("background/weather/{s}/{w}/{h}")
    Observable<JSONObject> getWeatherBackground(@Path("s") String sky, @Path("w") int width, @Path("h") int height);

}
