package com.weather.spt.push;

import com.weather.spt.bean.UpdateInfo;

/**
 * Result of a version check (GET app/version/2). Its three implementers each override their own
 * pair of these names, so every method is a no-op by default and UpdateChecker calls them all.
 */
public interface UpdateCheckListener {

    /**
     * Every answer reaches both onVersionChecked and onCheckSucceeded before the update/no-update
     * pair.
     */
    default void onVersionChecked(UpdateInfo info) {
    }

    default void onVersionCheckFailed() {
    }

    default void onCheckSucceeded(UpdateInfo info) {
    }

    default void onCheckFailed() {
    }

    default void onUpdateAvailable(UpdateInfo info) {
    }

    default void onNoUpdate() {
    }
}
