/*
 * Handles the reply to adding the current area on the notification settings screen. On success it
 * broadcasts an Area built from currentArea through EventBus. It then asks for the warning
 * settings again in mode 1. The loading view is hidden in every outcome.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.db.Area;
import com.weather.spt.push.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShortcutsAreaAddCallback implements Callback<ResponseResult> {
    private final ShortcutsNotificationSettingActivity activity;

    ShortcutsAreaAddCallback(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        activity.loadingView.setVisibility(View.GONE);
        // Only HTTP success with status 0 counts. Other replies just hide the loading view and
        // show nothing more.
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            Area area = new Area();
            area.setAreaCode(activity.currentArea.getArea_code());
            area.setName(activity.currentArea.getArea_name());
            // Subscribers can recognize areas added this way by the "AddForClient" setting value.
            area.setSetting("AddForClient");
            EventBus.getDefault().post(area);
            // Mode 1 makes WarningSettingCallback close this screen once the settings load.
            activity.requestWarningSettings(1);
        }
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        // Only connection failures are reported; other failures pass silently.
        if (t instanceof ConnectException) {
            ErrorReporter.reportConnectError();
        }

        activity.loadingView.setVisibility(View.GONE);
    }
}
