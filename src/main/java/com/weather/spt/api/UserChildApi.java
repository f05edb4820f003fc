/*
 * Retrofit declarations for a user's child and home records. The query and delete calls identify
 * the caller by account, client id and token path segments.
 */
package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserChildApi {

    /**
     * The trailing slash is kept in the relative URL, as in addHome and deleteChild.
     */
    @POST("user/child/")
    Observable<JSONObject> addChild(@Body JSONObject body);

    @GET("user/adds/{account}/{client_id}/{token}")
    Observable<JSONObject> queryAdds(@Path("account") String account, @Path("client_id") String clientId, @Path("token") String token);


    @POST("user/home/")
    Observable<JSONObject> addHome(@Body JSONObject body);

    @DELETE("user/child/{account}/{client_id}/{token}/{child_id}/")
    Observable<JSONObject> deleteChild(@Path("account") String account, @Path("client_id") String clientId, @Path("token") String token,
                                @Path("child_id") int childId);
}
