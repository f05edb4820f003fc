package com.weather.spt.activity;

import android.widget.Toast;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ResponseResult;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.event.SignalEvent;
import com.weather.spt.presenter.ResultListener;
import com.weather.spt.push.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply of the server logout (LogoutService, started by LogoutClickListener). Once the server has
 * logged the user out, the login state and the user's cached data are dropped here too, and the
 * screen closes.
 */
class LogoutResultListener implements ResultListener {
    final BaseActivity activity;

    LogoutResultListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResponseResult result) {
        activity.dismissProgress();
        // Cleared before the SignalEvent(3) post below, so the pages rebuilt by MainActivity
        // already see isLogin false and drop the home and school pages.
        PrefsUtil.remove(activity, "mobile", "token", "userId", "HomeAndSchoolBean", "UserBean");
        PrefsUtil.putBoolean("isLogin", false, activity);
        GlobalCache.currentUser = null;
        // clearCache runs only when there are cached homes and children to drop.
        if (GlobalCache.homeAndChildSchool != null && GlobalCache.homeAndChildSchool.getData() != null) {
            GlobalCache.clearCache(activity);
        }
        EventBus.getDefault().post(new SignalEvent(3));
        Toast.makeText(activity.getAppContext(), "注销成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onResultError(Throwable throwable) {
        // The login state and cached data stay, and the screen stays open for another try.
        activity.dismissProgress();
        Toast.makeText(activity, LoginActivity.errorText(throwable), Toast.LENGTH_SHORT).show();
    }
}
