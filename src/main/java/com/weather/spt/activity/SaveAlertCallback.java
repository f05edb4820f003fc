/*
 * Retrofit callback for saving an alert setting. On a status-0 reply it asks the activity to query
 * the settings again so the shown state is refreshed. On a connection failure it notifies
 * ErrorReporter.
 */
package com.weather.spt.activity;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveAlertCallback implements Callback<ResponseResult> {
    final AlertTypeSetActivity activity ;

    SaveAlertCallback(AlertTypeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        if(t instanceof ConnectException){
            ErrorReporter.onConnectError();
        }
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        // Non-2xx replies, other statuses and non-connection failures show nothing to the user.
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            activity.querySettings();
        }
    }
}
