package com.weather.spt.presenter;

import com.weather.spt.bean.ResponseResult;

/**
 * Receives the parsed logout result or the error from the request.
 */
public interface ResultListener {
    void onResult(ResponseResult result);
    void onResultError(Throwable throwable);
}
