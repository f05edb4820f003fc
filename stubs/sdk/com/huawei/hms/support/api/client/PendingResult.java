// Stand-in for HMS's PendingResult (not served): keeps the callback; no result ever arrives here.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {
    private ResultCallback<R> callback;

    public void setResultCallback(ResultCallback<R> callback) {
        this.callback = callback;
    }
}
