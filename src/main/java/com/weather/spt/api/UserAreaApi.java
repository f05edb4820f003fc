/*
 * Retrofit declarations for adding, querying and deleting user areas under the
 * noschool-platform-2.5 path.
 */
package com.weather.spt.api;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAreaApi {

    /**
     * Only this call sets explicit JSON Content-Type and Accept headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("noschool-platform-2.5/user_area/add/{client_id}")
    Observable<JSONObject> addUserArea(@Path("client_id") String clientId, @Body JSONObject body);

    @GET("noschool-platform-2.5/user_area/querybyid/{user_id}")
    Observable<JSONObject> queryUserAreaById(@Path("user_id") String userId);

    /**
     * Deletion is done with a GET carrying the numeric id.
     */
    @GET("noschool-platform-2.5/user_area/delete/{id}")
    Observable<JSONObject> deleteUserArea(@Path("id") int id);
}
