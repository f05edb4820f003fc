package com.weather.spt.cache;

import com.weather.spt.bean.WeatherBean;

/**
 * Receives the bean read from the disk cache, or null on a miss, on the main thread.
 */
public interface WeatherCallback {
    /**
     * Also null when an entry exists but cannot be read.
     */
    void onWeatherLoaded(WeatherBean weather);
}
