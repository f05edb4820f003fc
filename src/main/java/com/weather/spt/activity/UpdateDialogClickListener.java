/*
 * Update button handler. It opens the app store entry for the device brand from urls 4 to 7, or
 * the download page for any other brand, and dismisses the dialog unless the update is mandatory.
 * Any exception falls back to opening the download page URL in a browser.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.push.DeviceInfo;

class UpdateDialogClickListener implements View.OnClickListener {
    final String[] urls;
    final MainActivity activity;
    final UpdateInfo updateInfo;
    final AlertDialog dialog;

    UpdateDialogClickListener(MainActivity activity, String[] urls, UpdateInfo updateInfo, AlertDialog dialog) {
        this.activity = activity;
        this.urls = urls;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Brand strings are matched exactly and in lower case. Two of them share urls[4].
            switch (DeviceInfo.getBrand(activity.getAppContext())) {
                case "huawei":
                    MainActivity.openAppStore(activity, urls[5]);
                    break;
                case "xiaomi":
                case "hongmi":
                    MainActivity.openAppStore(activity, urls[4]);
                    break;
                case "vivo":
                    MainActivity.openAppStore(activity, urls[7]);
                    break;
                case "oppo":
                    MainActivity.openAppStore(activity, urls[6]);
                    break;
                default:
                    activity.openDownloadPage();
                    break;
            }
            // A mandatory update keeps the dialog open, so this button cannot close it.
            if (updateInfo.getMust_update() == 0) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            Uri uri = Uri.parse(ApiUrls.androidDownloadPageUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
