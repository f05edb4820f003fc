package com.weather.spt.fragment;

import com.weather.spt.event.BundleEvent;

/**
 * Receives a finished weather bundle.
 */
interface OnBundleListener {
    /**
     * HomeWeatherFragment implements this with a reference to
     * WeatherLiveBelowLayout.setAirQuality.
     */
    void onBundle(BundleEvent event);
}
