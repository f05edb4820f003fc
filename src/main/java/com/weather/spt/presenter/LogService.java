package com.weather.spt.presenter;

import com.google.gson.Gson;
import com.weather.spt.api.LogApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.bean.LogsBean;

/**
 * Sends logs without reporting back to any listener.
 */
public class LogService {

    public void uploadLog(LogsBean logsBean) {
        Gson gson = new Gson();
        // The bean is sent as a JSON string rather than as an object.
        String logs = gson.toJson(logsBean);
        RetrofitClients.getLogRetrofit().create(LogApi.class).uploadLogs(logs)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .b(new LogResultAction(this));
    }
}
