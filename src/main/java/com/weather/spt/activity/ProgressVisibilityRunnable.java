/*
 * Runs on the UI thread and reads the owning ProgressThread's visible flag: true shows
 * progressView, while false sets it to GONE so it also gives up its layout space.
 */
package com.weather.spt.activity;

import android.view.View;

class ProgressVisibilityRunnable implements Runnable {
    final ProgressThread thread;

    ProgressVisibilityRunnable(ProgressThread progressThread) {
        this.thread = progressThread;
    }

    @Override
    public void run() {
        if (this.thread.visible) {
            this.thread.activity.progressView.setVisibility(View.VISIBLE);
        } else {
            this.thread.activity.progressView.setVisibility(View.GONE);
        }
    }
}
