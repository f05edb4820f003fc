/*
 * Handles the reply to removing one warning entry. On success the entry at index is dropped from
 * the activity's warningList and the view redrawn; otherwise a retry of kind 3 is offered with the
 * same index and id.
 */
package com.weather.spt.activity;

import android.util.Log;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WarningRemoveCallback implements Callback<ResponseResult> {
    final NotificationSettingActivity activity;
    final String code;
    final int id;
    final int index;

    WarningRemoveCallback(NotificationSettingActivity notificationSettingActivity, int index, int id, String code) {
        this.activity = notificationSettingActivity;
        this.index = index;
        this.id = id;
        this.code = code;
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.onConnectError();
        }
        this.activity.hideLoading();
        Log.d("test4", t.toString());
        this.activity.showRetryDialog(3, "修改预警设置信息失败，是否重试？", this.index, this.id, -1);
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        this.activity.hideLoading();
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            // remove(int) removes by position, so this relies on index still pointing at the same
            // entry when the reply arrives.
            this.activity.warningList.remove(index);
            this.activity.refreshView();
            return;
        }
        // code is used only in this log line, next to id and the body.
        Log.d("test4", String.valueOf(response.body()) + "id:" + this.id + "code:" + this.code);
        this.activity.showRetryDialog(3, "修改预警设置信息失败，是否重试？", this.index, this.id, -1);
    }
}
