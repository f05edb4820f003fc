/*
 * Turns the first row of a WeatherBean into a flat Bundle of display values. It sends that Bundle
 * to the host fragment's handler in a Message whose what is the host's messageWhat. Along the way
 * it picks a day or night weather icon from the current hour and maps the air-quality text to a
 * colour and an icon. It also reads the high and low from the forecast rows and formats the update
 * time and the date line.
 */
package com.weather.spt.fragment;

import android.os.Bundle;
import android.os.Message;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.WeatherBean;
import com.weather.spt.push.WeatherIcons;
import com.weather.spt.push.TimeUtils;

import java.util.Date;
import java.util.List;

class WeatherBundleTask implements Runnable {
	final HomeWeatherFragment     host;
	final WeatherBean             weather;


	WeatherBundleTask(HomeWeatherFragment fragment, WeatherBean weather) {
		this.host = fragment;
		this.weather = weather;
	}

	@Override
	public void run() {
		Bundle weatherBundle = new Bundle();


		final Date date = new Date();

		int weatherIconRes = 0;

		// Assumes getRows() has at least one row; an empty list throws here.
		WeatherBean.RowsBean now = weather.getRows().get(0);

		String updateTime = weather.getRows().get(0).getSk_time();

		int aqiNumber = now.getPm_aqi_city();
		String aqiText = now.getPm_q_city();


		String weatherText = now.getSk_s();

		int humidity = now.getSk_h();

		String windDirection = now.getSk_w();

		int airPressure = now.getSk_p();

		String temperature = null;

		if (now.getSk_t() != null) {
			temperature = now.getSk_t();
		}




		String resultUpdateTime = "";
		if (updateTime != null) {
			// Keeps the first five characters of the part after the first space, so a value shaped
			// like "yyyy-MM-dd 14:30:00" becomes "14:30". A value with no space throws.
			resultUpdateTime = updateTime.split(" ")[1].substring(0, 5);
		}

		String hours = TimeUtils.getHour();





		String yangDateMessage = TimeUtils.getDateText(0, date) + "   " + TimeUtils.getWeekText(0, date);

		int aqiIconRes = 0;

		// The default green and an icon id of 0 stay in place when the quality text is null or
		// matches none of the six cases below.
		String alertColor = "#6ACD06";

		List<WeatherBean.RowsBean.FRowsBean> weatherRows = now.getF_rows();

		if (now.getPm_q_city() != null) {
			switch (now.getPm_q_city()) {
				case "优":
					alertColor = "#6ACD06";
					aqiIconRes = R.mipmap.aqi_1;
					break;
				case "良":
					alertColor = "#FBD128";
					aqiIconRes = R.mipmap.aqi_2;
					break;
				case "轻度污染":
					alertColor = "#FD8700";
					aqiIconRes = R.mipmap.aqi_3;
					break;
				case "重度污染":
					alertColor = "#970454";
					aqiIconRes = R.mipmap.aqi_5;
					break;
				case "中度污染":
					alertColor = "#FD0000";
					aqiIconRes = R.mipmap.aqi_4;
					break;
				case "严重污染":
					alertColor = "#62001E";
					aqiIconRes = R.mipmap.aqi_6;
					break;
			}
		}

		float max = 0;

		float min = 0;

		if (weatherRows != null) {

			// Hours 7 through 17 count as day, so hour 6 or 18 gets the night icon. With no
			// weather text the icon stays 0.
			if(weatherText != null&& Integer.parseInt(hours.trim()) > 6 && Integer.parseInt(hours.trim()) < 18)
			{
				weatherIconRes = WeatherIcons.getDayIcon(weatherText);
			}else if(weatherText != null){
				weatherIconRes = WeatherIcons.getNightIcon(weatherText);
			}

			if (now.getF_et() != null ){
				String[] forecastTimeParts = now.getF_et().split(":");

				// Takes the last two characters of whatever comes before the first colon, so a
				// value ending in " 08:00" gives "08".
				String forecastHour = forecastTimeParts[0].substring(forecastTimeParts[0].length() -2);

				// When the period ends at 08, row 0 is the high and row 1 the low. For any other
				// hour only row 0 is read, as the low, and the high is 0. The temperature strings
				// must parse as floats.
				if (forecastHour.equals("08")){
					max = Float.parseFloat(weatherRows.get(0).getT());

					min = Float.parseFloat(weatherRows.get(1).getT());

				}else{
					max = 0;

					min = Float.parseFloat(weatherRows.get(0).getT());

				}
			}

			// Math.round turns 23.5 into 24 and -2.5 into -2. These three keys are written only
			// when forecast rows exist, and max and min stay 0 when getF_et() is null.
			weatherBundle.putInt("max", Math.round(max));// 四舍五入取整
			weatherBundle.putInt("min", Math.round(min));
			weatherBundle.putInt("weatherResourser", weatherIconRes);
		}

		weatherBundle.putString("wearthermessage", weatherText);
		weatherBundle.putInt("aqiNumber", aqiNumber);
		weatherBundle.putInt("airPressure", airPressure);
		weatherBundle.putString("aqiMessage", aqiText);
		weatherBundle.putString("teramlNumber", temperature);
		weatherBundle.putInt("alertResourser", aqiIconRes);
		weatherBundle.putString("alertColor", alertColor);
		weatherBundle.putString("yangDateMessage", yangDateMessage);
		weatherBundle.putString("updateTime", resultUpdateTime);


		// Uses the first summary only when the list is non-empty and that entry is non-null;
		// otherwise it stores an empty string.
		if (weather.getNow_summarys() != null && weather.getNow_summarys().size()> 0 && weather.getNow_summarys().get(0 ) != null) {
			weatherBundle.putString("focecastMessage", weather.getNow_summarys().get(0));
		} else {
			weatherBundle.putString("focecastMessage", "");
		}
		weatherBundle.putInt("humidity", humidity);

		// Each pollutant value and the city rank is stored as text through String.valueOf.
		weatherBundle.putString("pm_pm25", String.valueOf(now.getPm_pm25()));

		weatherBundle.putString("pm_pm10",String.valueOf(now.getPm_pm10()));

		weatherBundle.putString("pm_co",String.valueOf(now.getPm_co()));

		weatherBundle.putString("pm_so2",String.valueOf(now.getPm_so2()));

		weatherBundle.putString("pm_no2",String.valueOf(now.getPm_no2()));

		weatherBundle.putString("pm_o3",String.valueOf(now.getPm_o3()));

		weatherBundle.putString("pm_aqi_city_rank",String.valueOf(now.getPm_aqi_city_rank()));


		weatherBundle.putString("srt", weather.getSrt());
		weatherBundle.putString("sst", weather.getSst());

		weatherBundle.putString("wind", windDirection);

		// obtainMessage takes a pooled Message already bound to the host's handler. handleMessage
		// then runs on that handler's Looper thread, not on the thread running this task.
		Message msg = host.handler.obtainMessage();
		msg.what = host.messageWhat;
		msg.setData(weatherBundle);
		host.handler.sendMessage(msg);
	}
}
