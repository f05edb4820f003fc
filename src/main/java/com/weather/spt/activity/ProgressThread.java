/*
 * Background thread whose only job is to post a ProgressVisibilityRunnable to the UI thread. It
 * carries the visible flag that decides whether PersonalActivity's progress view is shown.
 */
package com.weather.spt.activity;

class ProgressThread extends Thread{
    final PersonalActivity activity;
    final boolean visible;

    ProgressThread(PersonalActivity personalActivity, boolean visible) {
        this.activity = personalActivity;
        this.visible = visible;
    }

    @Override
    public void run() {
        try {
            this.activity.runOnUiThread(new ProgressVisibilityRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
