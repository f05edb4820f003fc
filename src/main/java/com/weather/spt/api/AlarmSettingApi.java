/*
 * Retrofit declaration of the alarm-setting endpoints. Each method returns an unexecuted Call, and
 * path arguments fill the braces in its relative URL.
 */
package com.weather.spt.api;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.bean.WarningInformationAdd;
import com.weather.spt.bean.WarningInformationQuery;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 用户添加预警提醒的接口
 */
public interface AlarmSettingApi {

    /**
     * The list is serialized as the request body by the converter of the Retrofit instance.
     */
    @POST("alarm_setting/add/{user_id}")
    Call<ResponseResult> addAlarmSettings(@Path("user_id") String userId, @Body List<WarningInformationAdd> alarmSettings);

    @GET("alarm_setting/query/{user_id}/{client_id}")
    Call<WarningInformationQuery> queryAlarmSetting(@Path("user_id") String userId, @Path("client_id") String clientId);

    @DELETE("alarm_setting/delete/{id}")
    Call<ResponseResult> deleteAlarmSetting(@Path("id") int id);

    /**
     * The new status is sent as a path segment of a GET, with no body.
     */
    @GET("alarm_setting/update/{id}/{status}")
    Call<ResponseResult> updateAlarmStatus(@Path("id") int id, @Path("status") int status);

    /**
     * Targets the user_client path rather than alarm_setting.
     */
    @GET("user_client/status/{client_id}/{user_id}/{status}")
    Call<ResponseResult> updateClientStatus(@Path("client_id") String clientId, @Path("user_id") String userId, @Path("status") int status);
}
