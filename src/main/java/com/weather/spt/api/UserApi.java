/*
 * Retrofit declarations for user accounts: verification codes, registration, login, reset, logout,
 * profile query and update, and the wx calls. Every method returns an RxJava Observable. Identity
 * such as mobile, client id and token goes in path segments, while request data goes in the body.
 */
package com.weather.spt.api;

import rx.Observable;

import com.google.gson.JsonObject;
import com.weather.spt.bean.WXLoginBean;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 接口 - 针对用户类的接口
 */
public interface UserApi {

    @POST("verification_code/{client_id}")
    Observable<JSONObject> sendVerificationCode(@Path("client_id") String clientId, @Body JSONObject body);

    @POST("user/register/{mobile}")
    Observable<JSONObject> register(@Path("mobile") String mobile, @Body JSONObject body);

    @POST("user/login/{mobile}")
    Observable<JSONObject> login(@Path("mobile") String mobile, @Body JSONObject body);

    @POST("reset_user/sendSmsCode/{client_id}")
    Observable<JSONObject> sendResetSmsCode(@Path("client_id") String clientId, @Body JSONObject body);

    @POST("reset_user/submit/{mobile}")
    Observable<JSONObject> submitReset(@Path("mobile") String mobile, @Body JSONObject body);

    @POST("user/logout")
    Observable<JSONObject> logout(@Body JSONObject body);


    /**
     * Both query and update identify the user by mobile, client id and token, all in the path.
     */
    @GET("user/query/{mobile}/{client_id}/{token}")
    Observable<JSONObject> queryUser(@Path("mobile") String mobile, @Path("client_id") String clientId, @Path("token") String token);

    @POST("user/update/{mobile}/{client_id}/{token}")
    Observable<JSONObject> updateUser(@Path("mobile") String mobile, @Path("client_id") String clientId, @Path("token") String token,
                               @Body JSONObject body);


    /**
     * The wx calls take a JsonObject body instead of JSONObject, and some return typed results.
     */
    @POST("user/wx_register/{mobile}")
    Observable<JSONObject> wxRegister(@Path("mobile") String mobile, @Body JsonObject body);

    @POST("user/wx_login")
    Observable<WXLoginBean> wxLogin(@Body JsonObject body);

    /**
     * wxBind and wxUnbind return the response as a generic map rather than as a bean.
     */
    @POST("user/wx_bind/{userId}/{mobile}")
    Observable<HashMap<String, Object>> wxBind(@Path("userId") String userId, @Path("mobile") String mobile, @Body JsonObject body);

    /**
     * A POST with no body, so only the userId and mobile path segments describe the request.
     */
    @POST("user/wx_unbind/{userId}/{mobile}")
    Observable<HashMap<String, Object>> wxUnbind(@Path("userId") String userId, @Path("mobile") String mobile);

    /**
     * Uses the same client id path segment as sendVerificationCode, but takes a Gson JsonObject
     * body and returns a map.
     */
    @POST("verification_code/wx/{client_id}")
    Observable<HashMap<String, Object>> sendWxVerificationCode(@Path("client_id") String clientId, @Body JsonObject body);
}
