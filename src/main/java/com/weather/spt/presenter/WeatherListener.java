/*
 * Receives loaded weather or an error for an area, or notice of a placeholder area.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;

public interface WeatherListener {
    void onWeatherLoaded(Area area, WeatherBean weatherBean);
    void onWeatherError(Area area, Throwable e);
    void onEmptyArea();
}
