package com.weather.spt.presenter;

import java.util.HashMap;

public interface MapListener {
    /**
     * Load and save results arrive as raw maps of the response.
     */
    void onLoaded(HashMap<String, Object> dataMap);
    void onLoadError(Throwable e);

    void onSaved(HashMap<String, Object> responseMap);
    void onSaveError(Throwable e);
}
