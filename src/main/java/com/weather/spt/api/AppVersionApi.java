package com.weather.spt.api;

import rx.Observable;

import com.weather.spt.bean.UpdateInfo;

import retrofit2.http.GET;

/**
 * 版本信息
 */
public interface AppVersionApi {

    /** 获取 APP 版本信息 */
    @GET("app/version/2")
    Observable<UpdateInfo> getAppVersion();
}
