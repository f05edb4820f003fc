/*
 * Applies the values computed by ForecastDataRunnable to view.contentItem on this Handler's
 * thread, then invalidates so the item redraws with them. Each value is read under the same Bundle
 * key it was written with. A key renamed on only one side silently yields Bundle defaults here: 0
 * for the floats and null for the arrays and the date string.
 */
package com.weather.spt.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class ForecastMessageHandler extends Handler {
	final ForecastContentView view;

	ForecastMessageHandler(ForecastContentView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message message) {
		Bundle bundle = message.getData();
		view.contentItem.setStartDate(bundle.getString("interfaceDate"));
		view.contentItem.setHighMax(bundle.getFloat("dayMax"));
		view.contentItem.setHighMin(bundle.getFloat("dayMin"));
		view.contentItem.setLowMax(bundle.getFloat("nightMax"));
		view.contentItem.setLowMin(bundle.getFloat("nightMin"));
		view.contentItem.setLowTemperatures(bundle.getIntArray("nightNumber"));
		view.contentItem.setHighTemperatures(bundle.getIntArray("dayNumber"));
		view.contentItem.setAqiLevels(bundle.getStringArray("teramlAQI"));
		view.contentItem.updateChanges((List) bundle.getSerializable("fRowsBean"));
		view.contentItem.invalidate();
	}
}
