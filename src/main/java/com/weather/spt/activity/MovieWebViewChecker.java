/*
 * Runnable that asks the movie screen's web view client for its ready state through isReady.
 */
package com.weather.spt.activity;

class MovieWebViewChecker implements Runnable {
    final MovieWebViewActivity activity;

    MovieWebViewChecker(MovieWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.webViewClient.isReady()) {
        }
    }
}
