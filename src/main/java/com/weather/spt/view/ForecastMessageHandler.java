package com.weather.spt.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Applies the prepared forecast values to the trend view on the handler's thread, then redraws it.
 */
class ForecastMessageHandler extends Handler {
	final ForecastContentView view;

	ForecastMessageHandler(ForecastContentView forecastcontentview) {
		view = forecastcontentview;
	}

	@Override
	public void handleMessage(Message message) {
		Bundle bundle = message.getData();
		view.trendView.setInterfaceDate(bundle.getString("interfaceDate"));
		view.trendView.setDayMax(bundle.getFloat("dayMax"));
		view.trendView.setDayMin(bundle.getFloat("dayMin"));
		view.trendView.setNightMax(bundle.getFloat("nightMax"));
		view.trendView.setNightMin(bundle.getFloat("nightMin"));
		view.trendView.setNightNumbers(bundle.getIntArray("nightNumber"));
		view.trendView.setDayNumbers(bundle.getIntArray("dayNumber"));
		view.trendView.setAqiTexts(bundle.getStringArray("teramlAQI"));
		// The list is the same one the background runnable may have trimmed.
		view.trendView.setFRowsBeans((List) bundle.getSerializable("fRowsBean"));
		view.trendView.invalidate();
	}
}
