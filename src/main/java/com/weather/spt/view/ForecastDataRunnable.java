/*
 * Turns a list of forecast rows into day and night temperature series with their extremes, then
 * hands them to the view's handler. The issue hour and date taken from the first RowsBean decide
 * which rows count as day and which as night, and whether the first row is dropped. The results go
 * into a Bundle together with the first three AQI strings and the row list, and
 * ForecastMessageHandler applies them under the same keys.
 */
package com.weather.spt.view;

import android.os.Bundle;
import android.os.Message;

import com.weather.spt.bean.WeatherBean.RowsBean;
import com.weather.spt.bean.WeatherBean.RowsBean.FRowsBean;
import com.weather.spt.push.TimeUtils;

import java.io.Serializable;
import java.util.List;

class ForecastDataRunnable implements Runnable {
	final List frowsBeans;
	final List items;
	final ForecastContentView view;

	ForecastDataRunnable(ForecastContentView view, List items,
			List frowsBeans) {
		this.view = view;
		this.items = items;
		this.frowsBeans = frowsBeans;
	}

	@Override
	public void run() {
		String interfaceDate = ((RowsBean) items.get(0)).getF_et();
		String aqiLevels[] = new String[6];
		String day = "";
		String hour;
		if (interfaceDate != null) {
			String times[] = interfaceDate.split(":");
			// The day is the third dash-separated field of the text before the first space. The
			// hour is the two characters just before the first colon.
			day = interfaceDate.split(" ")[0].split("-")[2];
			hour = times[0].substring(times[0].length() - 2);
		} else {
			// With no timestamp, day stays empty and hour stays null, so only the final zero
			// branch can match.
			hour = interfaceDate;
		}
		int dayNumber[] = new int[0];
		int nightNumber[] = new int[0];
		int dayMax;
		int dayMin;
		int nightMax;
		int nightMin;
		if (!TimeUtils.getCurrentDay().equals(day) && "20".equals(hour)) {
			// 20点发布且不是当天的数据，去掉第一条
			frowsBeans.remove(0);
			dayNumber = new int[6];
			nightNumber = new int[6];
			// Minima and maxima start from the first real value.
			dayMin = (int) Float.parseFloat(((FRowsBean) frowsBeans.get(0)).getT());
			nightMin = (int) Float.parseFloat(((FRowsBean) frowsBeans.get(1)).getT());
			dayMax = dayMin;
			nightMax = nightMin;
			// Twelve rows are read. Even indices fill dayNumber and odd indices fill nightNumber,
			// both at index/2, so index 7 lands in night slot 3.
			for (int index = 0; index < 12; index++) {
				FRowsBean forecastRow = (FRowsBean) frowsBeans.get(index);
				if (index % 2 == 0) {
					int temperature = (int) Float.parseFloat(forecastRow.getT());
					dayNumber[index / 2] = temperature;
					if (dayMax < temperature)
						dayMax = temperature;
					if (dayMin > temperature)
						dayMin = temperature;
				} else {
					int temperature = (int) Float.parseFloat(forecastRow.getT());
					nightNumber[index / 2] = temperature;
					if (nightMax < temperature)
						nightMax = temperature;
					if (nightMin > temperature)
						nightMin = temperature;
				}
			}
		} else if (hour != null && hour.equals("08")) {
			// For an 08 issue the rows already begin with a day value, so the same twelve-row
			// pairing runs without dropping anything.
			dayNumber = new int[6];
			nightNumber = new int[6];
			dayMin = (int) Float.parseFloat(((FRowsBean) frowsBeans.get(0)).getT());
			nightMin = (int) Float.parseFloat(((FRowsBean) frowsBeans.get(1)).getT());
			dayMax = dayMin;
			nightMax = nightMin;
			for (int index = 0; index < 12; index++) {
				FRowsBean forecastRow = (FRowsBean) frowsBeans.get(index);
				if (index % 2 == 0) {
					int temperature = (int) Float.parseFloat(forecastRow.getT());
					dayNumber[index / 2] = temperature;
					if (dayMax < temperature)
						dayMax = temperature;
					if (dayMin > temperature)
						dayMin = temperature;
				} else {
					int temperature = (int) Float.parseFloat(forecastRow.getT());
					nightNumber[index / 2] = temperature;
					if (nightMax < temperature)
						nightMax = temperature;
					if (nightMin > temperature)
						nightMin = temperature;
				}
			}
		} else if (hour != null) {
			// 其他时次：第一条为夜间数据
			dayNumber = new int[5];
			nightNumber = new int[6];
			// Eleven rows are read. Even indices 0 to 10 give six night values and odd indices 1
			// to 9 give five day values, which is why dayNumber holds only five. Row 1 seeds the
			// day extremes and row 0 seeds the night extremes.
			dayMin = (int) Float.parseFloat(((FRowsBean) frowsBeans.get(1)).getT());
			nightMin = (int) Float.parseFloat(((FRowsBean) frowsBeans.get(0)).getT());
			dayMax = dayMin;
			nightMax = nightMin;
			for (int index = 0; index < 11; index++) {
				FRowsBean forecastRow = (FRowsBean) frowsBeans.get(index);
				if (index % 2 != 0) {
					int temperature = (int) Float.parseFloat(forecastRow.getT());
					dayNumber[index / 2] = temperature;
					if (dayMax < temperature)
						dayMax = temperature;
					if (dayMin > temperature)
						dayMin = temperature;
				} else {
					int temperature = (int) Float.parseFloat(forecastRow.getT());
					nightNumber[index / 2] = temperature;
					if (nightMax < temperature)
						nightMax = temperature;
					if (nightMin > temperature)
						nightMin = temperature;
				}
			}
		} else {
			// Both arrays stay empty here, and the adjustment below turns each range into 0 to 1.
			dayMin = 0;
			dayMax = 0;
			nightMin = 0;
			nightMax = 0;
		}
		// This keeps max minus min from ever being zero. For example, six day values of 25 give
		// dayMin 25 and dayMax 26.
		if (dayMax == dayMin)
			dayMax++;
		if (nightMax == nightMin)
			nightMax++;
		// Only the first three of the six AQI slots are filled, and the rest stay null. These rows
		// are read even in the zero branch, so at least three rows are required.
		for (int i = 0; i < 3; i++)
			aqiLevels[i] = ((FRowsBean) frowsBeans.get(i)).getAqi_s();

		Bundle bundle = new Bundle();
		Message message = view.handler.obtainMessage();
		bundle.putString("interfaceDate", interfaceDate);
		// The integer extremes are stored as floats because the receiving setters read them with
		// getFloat.
		bundle.putFloat("dayMax", dayMax);
		bundle.putFloat("dayMin", dayMin);
		bundle.putFloat("nightMax", nightMax);
		bundle.putFloat("nightMin", nightMin);
		bundle.putIntArray("nightNumber", nightNumber);
		bundle.putIntArray("dayNumber", dayNumber);
		// This key must match the one read in ForecastMessageHandler exactly, spelling included.
		bundle.putStringArray("teramlAQI", aqiLevels);
		bundle.putSerializable("fRowsBean", (Serializable) frowsBeans);
		message.setData(bundle);
		view.handler.sendMessage(message);
	}
}
