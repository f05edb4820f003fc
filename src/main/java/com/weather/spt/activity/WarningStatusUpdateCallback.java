package com.weather.spt.activity;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.bean.WarningInformationQuery;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for switching one warning entry on or off; it keeps the old and the new status so a
 * retry can resend or revert.
 */
class WarningStatusUpdateCallback implements Callback<ResponseResult> {
    final NotificationSettingActivity activity;
    final int oldStatus;
    final int position;
    final int status;

    WarningStatusUpdateCallback(NotificationSettingActivity notificationSettingActivity, int i, int i2, int i3) {
        this.activity = notificationSettingActivity;
        this.position = i;
        this.status = i2;
        this.oldStatus = i3;
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.onConnectError();
        }
        this.activity.hideLoading();
        // Kind 2 retry dialog; it passes position, old status and new status in that order.
        this.activity.showRetryDialog(2, "修改预警设置信息失败，是否重试？", this.position, this.oldStatus, this.status);
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        this.activity.hideLoading();
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            ((com.weather.spt.bean.WarningInformationQuery.ListBean) this.activity.warningList.get(this.position)).setStatus(this.status);
            this.activity.refreshView();
            return;
        }
        this.activity.showRetryDialog(2, "修改预警设置信息失败，是否重试？", this.position, this.oldStatus, this.status);
    }
}
