/*
 * Builds one chart's data from a list of hourly entries and hands it to the owner's handler. run()
 * reads six consecutive entries, starting at index 2 when code is "44" and at 0 otherwise. It
 * packs their temperatures, icons, times and AQI levels, with the lowest and highest temperature,
 * into a Bundle. The Bundle keys are the ones ChartUpdateHandler.handleMessage reads, so the two
 * must change together.
 */
package com.weather.spt.view;

import android.os.Bundle;
import android.os.Message;

import com.weather.spt.bean.WeatherBean;

import java.util.List;

class ChartDataLoader implements Runnable {

    final TeramlContentView owner;

    final List<WeatherBean.RowsBean.GBean> beans;

    final String code;

    /**
     * The list is taken unchecked. It needs at least six entries, or eight when code is "44", or
     * run() fails on get.
     */
    ChartDataLoader(TeramlContentView owner, List beans, String code){
        this.owner = owner;
        this.beans = beans;
        this.code = code;
    }

    @Override
    public void run() {
        if (beans != null) {
            float min, max;
            int[] temperatures = new int[6];
            String[] icons = new String[6];
            String[] times = new String[6];
            String[] aqiLevels = new String[6];

            //set the first plotted item as min and max value.
            max = min = (int) Float.parseFloat(beans.get(code.equals("44") ? 2 : 0).getT());

            for (int i = 0; i < 6; i++) {
                WeatherBean.RowsBean.GBean weatherItem;
                if (code.equals("44")) {
                    weatherItem = beans.get(i + 2);
                } else {
                    weatherItem = beans.get(i);
                }
                temperatures[i] = (int) Float.parseFloat(weatherItem.getT());
                icons[i] = weatherItem.getI();
                aqiLevels[i] = weatherItem.getAqi_s();
                // Keeps the part after the first space and drops its last three characters, so a
                // second part of "08:00:00" yields "08:00".
                String time = weatherItem.getDt().split(" ")[1]
                        .trim();
                times[i] = time.substring(0, time.length() - 3);

                max = temperatures[i] > max ? temperatures[i] : max;
                min = temperatures[i] < min ? temperatures[i] : min;
            }

            // A flat series would give a zero range, and adding one to max keeps the later scale
            // divisions away from zero.
            if (max == min) {
                max = max + 1;
            }
            Message msg = owner.handler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("code", code);
            data.putFloat("max", max);
            data.putFloat("min", min);
            data.putIntArray("teramlNumber", temperatures);
            data.putStringArray("teramlIcon", icons);
            data.putStringArray("teramlTime", times);
            data.putStringArray("teramlAQI", aqiLevels);
            msg.setData(data);
            owner.handler.sendMessage(msg);
        }
    }
}
