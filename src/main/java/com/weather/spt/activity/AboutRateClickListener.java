package com.weather.spt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.weather.spt.net.api.ApiUrls;

/**
 * Opens the store page for this package and falls back to the download page in a browser if that
 * fails.
 */
class AboutRateClickListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;

    AboutRateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Uri url = Uri.parse(ApiUrls.androidDownloadPageUrl);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, url);
            activity.startActivity(webIntent);
            e.printStackTrace();
        }
    }
}
