package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.PlaceChosenEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts PlaceChosenEvent(2) so that subscribers can react to the positive choice, then closes the
 * dialog.
 */
class PositiveDismissListener implements View.OnClickListener {
	final HomeWeatherFragment3 host;

	PositiveDismissListener(HomeWeatherFragment3 fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View v) {
		EventBus.getDefault().post(new PlaceChosenEvent(2));
		host.dialog.dismiss();
	}
}
