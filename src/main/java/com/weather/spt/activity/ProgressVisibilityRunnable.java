package com.weather.spt.activity;

/**
 * Shows the progress view when visible is true and hides it with GONE otherwise.
 */
class ProgressVisibilityRunnable implements Runnable {
    final ProgressThread thread;

    ProgressVisibilityRunnable(ProgressThread progressThread) {
        this.thread = progressThread;
    }

    @Override
    public void run() {
        if (this.thread.visible) {
            this.thread.activity.progressView.setVisibility(0);
        } else {
            this.thread.activity.progressView.setVisibility(8);
        }
    }
}
