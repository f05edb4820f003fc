/*
 * Retrofit declarations that fetch city weather, typhoon status, stop-school status and warning
 * guide JSON as Observables.
 */
package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口 - 获取天气数据的url
 */
public interface WeatherApi {
    /**
     * Values are sent as the query parameters DISTRICTCODE, LNG, LAT and FROM.
     */
    @GET("gdecloud/servlet/servletcityweatherall4")
    Observable<JSONObject> getCityWeather(@Query("DISTRICTCODE") String districtCode, @Query("LNG") String lng, @Query("LAT") String lat, @Query("FROM") String from);


    @GET("html/qxfw/typhoon/data/typhoonstatus.json")
    Observable<JSONObject>  getTyphoonStatus();

    @GET("noschool-platform-2.5/stop_school/query/{areacode}")
    Observable<JSONObject>  getStopSchoolStatus(@Path("areacode") String areaCode);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/noschool-images/yjguide/{alertCode}.json")
    Observable<JSONObject> getWarningGuide(@Path("alertCode") String alertCode);
}
