/*
 * Bundles an int app_type, an area code and name, a client id and a list of WeatherBean entries,
 * each pairing a weather type with a level. All are plain mutable fields with no checks.
 */
package com.weather.spt.bean;

import java.util.List;

public class WarningInformationAdd {
    private int    app_type;
    private String area_code;
    private String area_name;
    private String client_id;
    /**
     * Null until setWeather is called. The setter keeps the caller's list itself, so changes made
     * to that list after the call show in this bean.
     */
    private List<WarningInformationAdd.WeatherBean> weather;

    public int getApp_type() {
        return this.app_type;
    }

    public String getArea_code() {
        return this.area_code;
    }

    public String getArea_name() {
        return this.area_name;
    }

    public String getClient_id() {
        return this.client_id;
    }

    public List<WarningInformationAdd.WeatherBean> getWeather() {
        return this.weather;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setWeather(List<WarningInformationAdd.WeatherBean> weather) {
        this.weather = weather;
    }

    public static class WeatherBean {
        /**
         * Level is a String here, while WarningInformationQuery's nested WeatherBean holds it as
         * an int. Copying between the two needs Integer.parseInt or String.valueOf, and parseInt
         * throws NumberFormatException on non-numeric text.
         */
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
}
