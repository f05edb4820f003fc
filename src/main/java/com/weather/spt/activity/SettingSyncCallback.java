/*
 * Handles the result of a settings sync request. The loading indicator is hidden in every case,
 * but only a 2xx reply with body status 0 calls onSyncSuccess.
 */
package com.weather.spt.activity;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SettingSyncCallback implements Callback<ResponseResult> {
    final NotificationSettingActivity activity;

    SettingSyncCallback(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.onConnectError();
        }
        // Unlike the other setting callbacks, a failure raises no retry dialog, and a rejected
        // reply is silent as well.
        this.activity.hideLoading();
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        this.activity.hideLoading();
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            this.activity.onSyncSuccess();
        }
    }
}
