/*
 * Same shape as ChildSaveListener: a JSON reply on success, or the throwable on failure.
 */
package com.weather.spt.presenter;

import org.json.JSONObject;

public interface HomeSaveListener {
    void onSuccess(JSONObject json);
    void onFailure(Throwable throwable);
}
