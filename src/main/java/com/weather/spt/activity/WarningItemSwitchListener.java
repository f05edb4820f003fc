/*
 * Listener bound to one row of WarningListAdapter. Toggling it sends the row position, the row's
 * warning id and the new status, 1 or 0, to NotificationSettingActivity.updateWarningStatus.
 */
package com.weather.spt.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.push.PrefsUtil;

class WarningItemSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final WarningListAdapter adapter;
    final int position;

    WarningItemSwitchListener(WarningListAdapter warningListAdapter, int position) {
        this.adapter = warningListAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Uses the same gate as the alarm switch: the toggle is refused only when data has loaded
        // and the stored isLogin flag is false.
        if (!GlobalCache.isDataLoaded || PrefsUtil.getBoolean("isLogin", false, this.adapter.activity.getApplication())) {
            NotificationSettingActivity.updateWarningStatus(this.adapter.activity, this.position, this.adapter.items.get(this.position).getId(), isChecked ? 1 : 0);
        } else {
            // Not logged in: revert the switch and ask the user to log in first
            compoundButton.setChecked(!isChecked);
            Toast.makeText(this.adapter.activity, "旧用户需要登录后才能修改设置！", Toast.LENGTH_LONG).show();
        }
    }
}
