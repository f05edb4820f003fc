/*
 * Receives either the JSON reply of a request or the error that ended it.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

public interface ChildDeleteListener {
    void onData(JSONObject json);
    void onError(Throwable throwable);
}
