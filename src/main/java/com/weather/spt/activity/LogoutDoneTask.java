/*
 * Delayed last step of clearing the cache. It refreshes the main view and shows a success toast,
 * reaching the activity through MainClearCacheListener.
 */
package com.weather.spt.activity;

import android.widget.Toast;

class LogoutDoneTask implements Runnable {
    final MainClearCacheListener owner;

    LogoutDoneTask(MainClearCacheListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshView();
        Toast.makeText(owner.activity.getAppContext(), "清除成功！", Toast.LENGTH_SHORT).show();
    }
}
