package com.weather.spt.activity;

/**
 * Runs after a delay and swaps in the bundled error page if no title has arrived yet.
 */
class WebAboutLoadTimeoutTask implements Runnable {
    private final WebAboutActivity activity;
    WebAboutLoadTimeoutTask(WebAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No title yet: treat the page as failed and show the local error page
        if (!activity.titleReceived) {
            activity.webView.loadUrl("file:///android_asset/error.html");
        }
    }
}
