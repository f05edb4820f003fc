/*
 * Handles the warning settings reply for the notification settings screen. Success caches the body
 * in GlobalCache. Failure shows a retry dialog, and a bad reply also clears the cache. The mode
 * chosen by the caller decides whether the screen closes after success.
 */
package com.weather.spt.activity;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.WarningInformationQuery;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WarningSettingCallback implements Callback<WarningInformationQuery> {
    private final ShortcutsNotificationSettingActivity activity;
    private final int mode;

    WarningSettingCallback(ShortcutsNotificationSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<WarningInformationQuery> call, Response<WarningInformationQuery> response) {
        activity.dismissProgress();
        // Success needs both HTTP success and status 0.
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            GlobalCache.warningQuery = response.body();
            // Mode 1 comes from ShortcutsAreaAddCallback; mode 0 leaves the screen open.
            if (mode == 1) {
                activity.finish();
            }
        } else {
            // A bad reply drops any previously cached settings.
            GlobalCache.warningQuery = null;
            activity.showRetryDialog(1, "获取预警设置信息失败，请重试？", -1, -1, -1);
        }
    }

    @Override
    public void onFailure(Call<WarningInformationQuery> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.reportConnectError();
        }

        activity.dismissProgress();
        // A transport failure shows the same retry dialog but keeps the cached settings.
        activity.showRetryDialog(1, "获取预警设置信息失败，请重试？", -1, -1, -1);
    }
}
