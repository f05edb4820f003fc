package com.weather.spt.presenter;

import java.util.HashMap;

public interface WxBindListener {
    /**
     * Bind and unbind results arrive as raw maps of the response.
     */
    void onBound(HashMap<String, Object> dataMap);
    /**
     * Bind and unbind each have their own error method, so their failures stay distinguishable.
     */
    void onBindError(Throwable e);

    void onUnbound(HashMap<String, Object> responseMap);
    void onUnbindError(Throwable e);
}
