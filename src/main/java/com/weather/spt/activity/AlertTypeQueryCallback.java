/*
 * Retrofit callback for the alert-settings query. It dismisses the activity's progress first,
 * stores a status-0 response body in GlobalCache.warningQuery, and otherwise clears that cache and
 * offers a retry dialog.
 */
package com.weather.spt.activity;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.WarningInformationQuery;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlertTypeQueryCallback implements Callback<WarningInformationQuery> {
    final AlertTypeSetActivity activity;

   AlertTypeQueryCallback(AlertTypeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<WarningInformationQuery> call, Throwable t) {
        if(t instanceof ConnectException){
            ErrorReporter.onConnectError();
        }
        activity.dismissProgress();
        // The same retry dialog is shown on network failure, but here GlobalCache.warningQuery
        // keeps whatever value it had.
        activity.showRetryDialog(1, "获取预警设置信息失败，请重试？", -1, -1, -1);
    }

    @Override
    public void onResponse(Call<WarningInformationQuery> call, Response<WarningInformationQuery> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            GlobalCache.warningQuery = response.body();
        } else {
            // Cleared so readers of the cache do not see settings from an earlier successful
            // query.
            GlobalCache.warningQuery = null;
            activity.showRetryDialog(1, "获取预警设置信息失败，请重试？", -1, -1, -1);
        }
    }
}
