/*
 * Turns a LogsBean into a JSON string with Gson and sends it through the log Retrofit's LogApi,
 * subscribing on io and observing on the main thread; LogResultAction receives the reply.
 */
package com.weather.spt.presenter;

import com.google.gson.Gson;
import com.weather.spt.api.LogApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.bean.LogsBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogService {

    public void uploadLog(LogsBean logsBean) {
        Gson gson = new Gson();
        String logs = gson.toJson(logsBean);
        RetrofitClients.getLogRetrofit().create(LogApi.class).uploadLogs(logs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new LogResultAction(this));
    }
}
