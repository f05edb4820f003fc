package com.weather.spt.bean;

/**
 * The level is an int here, so a non-numeric level cannot be read into it.
 */
public class WarningInformationQuery$ListBean$WeatherBean {
    private int    weather_level;
    private String weather_type;

    public int getWeather_level() {
        return this.weather_level;
    }

    public String getWeather_type() {
        return this.weather_type;
    }

    public void setWeather_level(int weather_level) {
        this.weather_level = weather_level;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }
}
