/*
 * Applies the result of a request to turn alarm push on or off. On success it stores pushStatus in
 * GlobalCache.warningQuery and redraws the activity; otherwise it offers a retry that carries the
 * same pushStatus.
 */
package com.weather.spt.activity;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ResponseResult;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlarmPushCallback implements Callback<ResponseResult> {
    final NotificationSettingActivity activity;
    final int pushStatus;

    AlarmPushCallback(NotificationSettingActivity notificationSettingActivity, int pushStatus) {
        this.activity = notificationSettingActivity;
        this.pushStatus = pushStatus;
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.onConnectError();
        }
        this.activity.hideLoading();
        // Kind 4 marks the alarm-push retry, and the two -1 values fill index slots that this kind
        // does not use.
        this.activity.showRetryDialog(4, (this.pushStatus == 1 ? "开启" : "关闭") + "预警推送设置失败，是否重试？", -1, -1, this.pushStatus);
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        this.activity.hideLoading();
        // Success needs both an HTTP 2xx and a body status of 0; anything else falls through to
        // the retry dialog.
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            GlobalCache.warningQuery.setAlarm_push_status(this.pushStatus);
            this.activity.refreshView();
            return;
        }
        this.activity.showRetryDialog(4, (this.pushStatus == 1 ? "开启" : "关闭") + "预警推送设置失败，是否重试？", -1, -1, this.pushStatus);
    }
}
