/*
 * Opens a splash ad link in CommWebViewActivity with an empty title and the pass flag set, then
 * closes the splash screen.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

class SplashAdClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    private final String url;

    SplashAdClickListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // A null URL makes the tap do nothing, so the splash countdown continues.
        if (url != null) {
            Intent intent = new Intent(activity, CommWebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", url);
            intent.putExtra("pass", true);
            activity.startActivity(intent);
            // Finishing after the start keeps Back from returning to the splash.
            activity.finish();
        }
    }
}
