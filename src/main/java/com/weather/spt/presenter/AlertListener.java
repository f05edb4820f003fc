/*
 * Receives the parsed alert list, or a bare error signal with no cause.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.AlertInfo;

import java.util.List;

public interface AlertListener {
    void onAlertsLoaded(List<AlertInfo> alerts);
    void onAlertsError();
}
