/*
 * Screen callbacks for WeatherPresenter; the error methods get loader id 0 from city weather and 2
 * from the stop-class request.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.StopClassBean;
import com.weather.spt.bean.WeatherBean;

public interface WeatherView {
    void showWeather(WeatherBean weatherBean, boolean allowDataLoad);
    void showStopClass(StopClassBean stopClassBean);

    void showWeatherError(int loaderId, Throwable throwable);

    void showStopClassError(int loaderId, Throwable throwable);

}
