package com.weather.spt.push;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Icon resources for weather and air-quality texts.
 */
public class WeatherIcons {

    public static int getDayIcon(String weather) {
        return R.mipmap.weather_day;
    }

    public static int getNightIcon(String weather) {
        return R.mipmap.weather_night;
    }

    public static int getDayIconRes(String weather) {
        return getDayIcon(weather);
    }

    public static int getNightIconRes(String weather) {
        return getNightIcon(weather);
    }

    /**
     * The bundled drawable "alert_icon_" + key (alert type and category, lower case), 0 when the
     * app has none for it.
     */
    public static int getAlertIconRes(String key) {
        try {
            return R.drawable.class.getField("alert_icon_" + key.toLowerCase()).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The icon of an air-quality text such as "良"; 0 for any other text. */
    public static int getAqiIcon(String aqiText) {
        switch (aqiText) {
            case "优":
                return R.mipmap.aqi_1;
            case "良":
                return R.mipmap.aqi_2;
            case "轻度污染":
                return R.mipmap.aqi_3;
            case "中度污染":
                return R.mipmap.aqi_4;
            case "重度污染":
                return R.mipmap.aqi_5;
            case "严重污染":
                return R.mipmap.aqi_6;
            default:
                return 0;
        }
    }
}
