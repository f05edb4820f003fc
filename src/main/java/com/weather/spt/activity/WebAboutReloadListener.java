/*
 * Reloads the about page by calling the activity's loadPage on click.
 */
package com.weather.spt.activity;

import android.view.View;

class WebAboutReloadListener implements View.OnClickListener {
    private final WebAboutActivity activity;

    WebAboutReloadListener(WebAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage();
    }
}
