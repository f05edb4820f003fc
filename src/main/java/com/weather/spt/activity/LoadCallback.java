package com.weather.spt.activity;

/**
 * Hands the alert list screen to its retry panel (SwitchPanelClickListener).
 */
class LoadCallback {
    final AlertInfoActivity activity;

    LoadCallback(AlertInfoActivity activity) {
        this.activity = activity;
    }
}
