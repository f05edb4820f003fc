/*
 * Handles the load of warning settings. A good reply becomes both the shared
 * GlobalCache.warningQuery and the activity's warningList, and the view is then redrawn; a failure
 * offers a retry of kind 1.
 */
package com.weather.spt.activity;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.WarningInformationQuery;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WarningQueryCallback implements Callback<WarningInformationQuery> {
    final NotificationSettingActivity activity;

    WarningQueryCallback(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public void onFailure(Call<WarningInformationQuery> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.onConnectError();
        }
        this.activity.hideLoading();
        // The -1 values fill the index and status slots that a reload does not need.
        this.activity.showRetryDialog(1, "获取预警设置信息失败，请重试？", -1, -1, -1);
    }

    @Override
    public void onResponse(Call<WarningInformationQuery> call, Response<WarningInformationQuery> response) {
        this.activity.hideLoading();
        // A missing body or a non-zero status clears both copies, so neither holds older settings
        // after a failed load.
        if (response.body() == null || response.body().getStatus() != 0) {
            GlobalCache.warningQuery = null;
            this.activity.warningList = null;
            this.activity.showRetryDialog(1, "获取预警设置信息失败，请重试？", -1, -1, -1);
            return;
        }
        GlobalCache.warningQuery = response.body();
        this.activity.warningList = GlobalCache.warningQuery.getList();
        this.activity.refreshView();
    }
}
