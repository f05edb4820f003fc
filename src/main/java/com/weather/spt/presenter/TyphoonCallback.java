/*
 * Receives the result of TyphoonLoader: either the raw typhoon JSON or the request's error.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

public interface TyphoonCallback {
    void onTyphoonData(JSONObject result);

    void onTyphoonError(Throwable e);
}
