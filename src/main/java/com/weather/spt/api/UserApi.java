package com.weather.spt.api;

import async.AsyncCall;

import com.google.gson.y;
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

    /**
     * Every path value is percent-encoded by Retrofit before substitution.
     */
    @POST("verification_code/{client_id}")
    AsyncCall<JSONObject> sendVerificationCode(@Path("client_id") String clientId, @Body JSONObject body);

    @POST("user/register/{mobile}")
    AsyncCall<JSONObject> register(@Path("mobile") String mobile, @Body JSONObject body);

    @POST("user/login/{mobile}")
    AsyncCall<JSONObject> login(@Path("mobile") String mobile, @Body JSONObject body);

    @POST("reset_user/sendSmsCode/{client_id}")
    AsyncCall<JSONObject> sendResetSmsCode(@Path("client_id") String clientId, @Body JSONObject body);

    @POST("reset_user/submit/{mobile}")
    AsyncCall<JSONObject> submitReset(@Path("mobile") String mobile, @Body JSONObject body);

    @POST("user/logout")
    AsyncCall<JSONObject> logout(@Body JSONObject body);


    /**
     * The token travels in the URL path, not in a header.
     */
    @GET("user/query/{mobile}/{client_id}/{token}")
    AsyncCall<JSONObject> queryUser(@Path("mobile") String mobile, @Path("client_id") String clientId, @Path("token") String token);

    @POST("user/update/{mobile}/{client_id}/{token}")
    AsyncCall<JSONObject> updateUser(@Path("mobile") String mobile, @Path("client_id") String clientId, @Path("token") String token,
                               @Body JSONObject body);


    /**
     * The wx calls take a y body instead of JSONObject, and some return typed results.
     */
    @POST("user/wx_register/{mobile}")
    AsyncCall<JSONObject> wxRegister(@Path("mobile") String mobile, @Body y body);

    @POST("user/wx_login")
    AsyncCall<WXLoginBean> wxLogin(@Body y body);

    /**
     * userId precedes mobile in the path, and the same order applies to wxUnbind.
     */
    @POST("user/wx_bind/{userId}/{mobile}")
    AsyncCall<HashMap<String, Object>> wxBind(@Path("userId") String userId, @Path("mobile") String mobile, @Body y body);

    /**
     * Sends no body; the two path values are the whole request.
     */
    @POST("user/wx_unbind/{userId}/{mobile}")
    AsyncCall<HashMap<String, Object>> wxUnbind(@Path("userId") String userId, @Path("mobile") String mobile);

    @POST("verification_code/wx/{client_id}")
    AsyncCall<HashMap<String, Object>> sendWxVerificationCode(@Path("client_id") String clientId, @Body y body);
}
