package com.weather.spt.activity;

/**
 * Runs after a delay and swaps in the bundled error page if the page never reported a title.
 */
class StopClassInfoLoadTimeoutTask implements Runnable {
    private final StopClassInfoActivity activity;

    StopClassInfoLoadTimeoutTask(StopClassInfoActivity activity) {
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
