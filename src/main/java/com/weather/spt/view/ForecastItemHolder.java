/*
 * Holds the text and icon views of one forecast head column. ForecastView.updateChanges stores it
 * as that column's view tag, so the lookups by id happen once per column.
 */
package com.weather.spt.view;

import android.widget.ImageView;
import android.widget.TextView;

class ForecastItemHolder {

    final ForecastView forecastView;

    TextView weekView;

    TextView dateView;

    TextView dayWeatherView;

    TextView nightWeatherView;

    TextView aqiView;

    ImageView dayIconView;

    ImageView nightIconView;

    ImageView aqiIconView;

    ForecastItemHolder(ForecastView forecastView) {
        this.forecastView = forecastView;
    }
}
