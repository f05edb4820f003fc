package com.weather.spt.push;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Icon resources for weather and air-quality texts.
 */
public class WeatherIcons {

    /**
     * The weather kinds with icons of their own, each matching the feed's icon codes ("i") or the
     * texts that name it; the first that matches counts.
     */
    private static final String[] KINDS = {
            "0[45]|.*雷.*", // thunder
            "06|1[3-7]|2[6-8]|.*雪.*", // snow
            "03|.*阵雨.*", // showers
            "0[7-9]|1[0-2]|19|2[1-5]|.*雨.*", // rain
            "18|.*雾.*", // fog
            "53|.*霾.*", // haze
            "02|.*阴.*", // overcast
            "01|.*多云.*", // cloudy
            "00|.*晴.*", // sunny
    };
    /**
     * Index-aligned with KINDS. The night set differs only for cloudy and sunny.
     */
    private static final int[] DAY_ICONS = {R.mipmap.weather_thunder, R.mipmap.weather_snow,
            R.mipmap.weather_showers, R.mipmap.weather_rain, R.mipmap.weather_fog, R.mipmap.weather_haze,
            R.mipmap.weather_overcast, R.mipmap.weather_cloudy, R.mipmap.weather_sunny};
    private static final int[] NIGHT_ICONS = {R.mipmap.weather_thunder, R.mipmap.weather_snow,
            R.mipmap.weather_showers, R.mipmap.weather_rain, R.mipmap.weather_fog, R.mipmap.weather_haze,
            R.mipmap.weather_overcast, R.mipmap.weather_cloudy_night, R.mipmap.weather_sunny_night};

    /** The icon of a weather code or text; weather_day for a weather of no known kind. */
    public static int getDayIcon(String weather) {
        return icon(weather, DAY_ICONS, R.mipmap.weather_day);
    }

    /** The night icon of a weather code or text; weather_night for a weather of no known kind. */
    public static int getNightIcon(String weather) {
        return icon(weather, NIGHT_ICONS, R.mipmap.weather_night);
    }

    private static int icon(String weather, int[] icons, int unknown) {
        for (int i = 0; weather != null && i < KINDS.length; i++) {
            // String.matches tests the whole trimmed text, so code "3" does not match "03".
            if (weather.trim().matches(KINDS[i])) {
                return icons[i];
            }
        }
        return unknown;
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
            // The drawable is looked up by field name. A missing field, or a null key
            // (NullPointerException), is caught and gives 0.
            return R.drawable.class.getField("alert_icon_" + key.toLowerCase()).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The icon of an air-quality text such as "良"; 0 for any other text. */
    public static int getAqiIcon(String aqiText) {
        // aqiText must not be null; a switch on null throws NullPointerException.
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
