/*
 * On confirmation, wipes local state: all database items, the stored login keys and cached beans,
 * the login flag, and the offline and loading flags. It then lets PersonalActivity update itself
 * through onCacheCleared.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

import com.weather.spt.common.AppConfig;
import com.weather.spt.db.OperationDB;
import com.weather.spt.push.PrefsUtil;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    ClearCacheClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.showProgress("正在清空缓存...");
        new OperationDB(null).deleteAllItem(false);
        // AppConfig.currentCity is passed as a preference key, so its current value names the
        // entry removed.
        PrefsUtil.remove(this.activity, "mobile", "token", "userId", AppConfig.currentCity, "HomeAndSchoolBean", "UserBean");
        PrefsUtil.putBoolean("isLogin", false, this.activity);
        AppConfig.isOffline = false;
        AppConfig.isLoading = false;
        this.activity.onCacheCleared();
    }
}
