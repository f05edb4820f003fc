/*
 * Reacts to the alarm-push switch by sending its new state, 1 for on and 0 for off, through
 * NotificationSettingActivity.updateAlarmPush.
 */
package com.weather.spt.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.push.PrefsUtil;

class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationSettingActivity activity;

    AlarmSwitchListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The change is refused only when GlobalCache.isDataLoaded is true and the stored isLogin
        // flag is false; before data loads, every toggle goes through.
        if (!GlobalCache.isDataLoaded || PrefsUtil.getBoolean("isLogin", false, this.activity.getApplication())) {
            NotificationSettingActivity.updateAlarmPush(this.activity, isChecked ? 1 : 0);
        } else {
            // Not logged in: revert the switch and ask the user to log in first
            compoundButton.setChecked(!isChecked);
            Toast.makeText(this.activity, "旧用户需要登录后才能修改设置！", Toast.LENGTH_LONG).show();
        }
    }
}
