package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.PlaceChosenEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The first child's icon in the children popup: posts PlaceChosenEvent(2) so that the pages turn to that
 * child's school, then closes the popup.
 */
class FirstChildClickListener implements View.OnClickListener {
	final HomeWeatherFragment host;

	FirstChildClickListener(HomeWeatherFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View v) {
		// Index 2 is the first child and 3 the second, as SecondChildClickListener posts. Keep the
		// two indexes distinct.
		EventBus.getDefault().post(new PlaceChosenEvent(2));
		host.childPopupWindow.dismiss();
	}
}
