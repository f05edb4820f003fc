package com.weather.spt.fragment;

import com.weather.spt.event.AreaBundleEvent;

/**
 * Receives a finished weather bundle together with its area and bean.
 */
interface OnAreaBundleListener {
    /**
     * HomeWeatherFragment implements this with a reference to
     * WeatherLiveAboveLayout.setWeatherData.
     */
    void onAreaBundle(AreaBundleEvent event);
}
