/*
 * On confirm, wipes local user state. It shows a loading message, deletes all stored items,
 * removes the login preferences and resets the offline and loading flags. It then clears the
 * cached user and the home and children data, posts SignalEvent 3, and after three seconds
 * LogoutDoneTask refreshes the view.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;
import android.os.Handler;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.common.AppConfig;
import com.weather.spt.db.OperationDB;
import com.weather.spt.event.SignalEvent;
import com.weather.spt.push.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

class MainClearCacheListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainClearCacheListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoading("正在清空缓存...");
        new OperationDB(null).deleteAllItem(false);
        PrefsUtil.remove(activity, "mobile", "token", "userId", AppConfig.currentCity, "HomeAndSchoolBean", "UserBean");
        PrefsUtil.putBoolean("isLogin", false, activity);
        AppConfig.isOffline = false;
        AppConfig.isLoading = false;
        GlobalCache.currentUser =null;
        // getData() must be non-null here, or this throws before the event is posted.
        GlobalCache.homeAndChildSchool.getData().setChildren(null);
        GlobalCache.homeAndChildSchool.getData().setHome(null);
        EventBus.getDefault().post(new SignalEvent(3));
        // new Handler() binds to the calling thread's looper, which for a dialog click is the UI
        // thread.
        new Handler().postDelayed(new LogoutDoneTask(this), 3000);
    }
}
