/*
 * Decides whether to show the update dialog after a version check. A manual check always reports
 * the outcome: failure as a toast, and no newer version as a latest-version message. An automatic
 * check stays quiet and shows the dialog only for a newer version that is mandatory, or when more
 * than a day has passed since the last recorded check.
 */
package com.weather.spt.activity;

import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.push.AppVersion;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.push.UpdateCheckListener;
import com.weather.spt.push.VersionCheck;

class UpdateCheckCallback implements UpdateCheckListener {
    final MainActivity activity;
    final boolean manual;

    UpdateCheckCallback(MainActivity activity, boolean manual) {
        this.activity = activity;
        this.manual = manual;
    }

    @Override
    public void onCheckFailed() {
        if (manual) Toast.makeText(activity, R.string.check_update_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckSucceeded(UpdateInfo updateInfo) {
        boolean hasUpdate = updateInfo.getVersion() > AppVersion.getVersionCode(activity);
        boolean forceUpdate = updateInfo.getMust_update() == 1;
        // With no saved time, the default of -1 makes the gap huge, so the first check counts as a
        // day passed. 24 * 3600 * 1000 is 86,400,000 ms.
        boolean dayPassed = (System.currentTimeMillis() - PrefsUtil.getLong("lastChecked", -1, activity)) > 24 * 3600 * 1000;
        if (manual) {
            if (hasUpdate) {
                MainActivity.showUpdateDialog(activity, updateInfo);
            } else {
                VersionCheck.show(activity.getAppContext(), activity.getResources().getString(R.string.lastest_version));
            }
        } else {
            if (hasUpdate && (forceUpdate || dayPassed)) {
                MainActivity.showUpdateDialog(activity, updateInfo);
            }
        }
        // Saved after every successful check, manual ones included, which restarts the one-day
        // window.
        PrefsUtil.putLong("lastChecked", System.currentTimeMillis(), activity);
    }
}
