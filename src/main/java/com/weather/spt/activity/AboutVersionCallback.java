/*
 * Receives the result of the about screen's update check. Both outcomes first dismiss the progress
 * dialog. A failure restores the version label and shows a network-error toast. A success compares
 * the server version with the installed versionCode and either offers the update dialog or marks
 * the app as current.
 */
package com.weather.spt.activity;

import android.widget.Toast;

import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.push.AppVersion;
import com.weather.spt.push.UpdateCheckListener;

class AboutVersionCallback implements UpdateCheckListener {
    final AboutActivity activity;

    AboutVersionCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionCheckFailed() {
        activity.dismissProgress();
        activity.versionText.setText("版本更新");
        Toast.makeText(activity, "网络异常，未能获取最新版本信息", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVersionChecked(UpdateInfo info) {
        // 关闭提示框
        activity.dismissProgress();
        // 比较版本号码
        if (info.getVersion() > AppVersion.getVersionCode(activity)) {
            activity.versionText.setText("新版发布，立刻更新");
            try {
                // Exceptions while showing the dialog are only logged, and the label already
                // announces the new version.
                activity.showUpdateDialog(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.versionText.setText("已是最新版本");
            // This is reached when the server version is not greater than the installed one, so
            // server 12 against installed 12 sets isLatest.
            activity.isLatest = true;
        }
    }
}
