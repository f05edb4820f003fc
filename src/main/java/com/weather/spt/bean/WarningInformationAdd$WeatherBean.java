package com.weather.spt.bean;

/**
 * Level is a string here; the matching query bean holds it as an int.
 */
public class WarningInformationAdd$WeatherBean {
    private String weather_level;
    private String weather_type;

    public String getWeather_level() {
        return this.weather_level;
    }

    public String getWeather_type() {
        return this.weather_type;
    }

    public void setWeather_level(String weather_level) {
        this.weather_level = weather_level;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }
}
