/*
 * Receives either a parsed JSON object or the failure of a request.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

public interface AdsListener {

    void onSuccess(JSONObject json);
    void onError(Throwable throwable);

}
