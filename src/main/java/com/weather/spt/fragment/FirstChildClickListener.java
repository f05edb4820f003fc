package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.SizeHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts SizeHolder(2) so that subscribers can react to the positive choice, then closes the
 * dialog.
 */
class PositiveDismissListener implements View.OnClickListener {
	final HomeWeatherFragment host;

	PositiveDismissListener(HomeWeatherFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View v) {
		EventBus.getDefault().post(new SizeHolder(2));
		host.dialog.dismiss();
	}
}
