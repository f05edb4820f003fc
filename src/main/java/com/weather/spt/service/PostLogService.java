package com.weather.spt.service;

import android.content.Context;

import com.weather.spt.bean.LogsBean;
import com.weather.spt.presenter.LogService;

/**
 * Hands one log entry to LogService, which posts it to the log server in the background.
 */
public class PostLogService {

    public static void postLog(Context context, LogsBean logsBean) {
        // A new LogService is made for each entry.
        new LogService().uploadLog(logsBean);
    }
}
