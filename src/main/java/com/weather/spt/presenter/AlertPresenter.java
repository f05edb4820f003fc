/*
 * Starts an asynchronous GET of the alert servlet URL; AlertCallback parses the reply and reports
 * through the public listener field that the constructor sets.
 */
package com.weather.spt.presenter;

import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;

import okhttp3.Request;

public class AlertPresenter {

    public AlertListener listener;

    public AlertPresenter(AlertListener listener) {
        this.listener = listener;
    }

    public void loadAlerts() {
        RetrofitClients.createClient().newCall(new Request.Builder()
                .url(ApiUrls.wxcServletUrl).get().build())
                .enqueue(new AlertCallback(this));
    }
}
