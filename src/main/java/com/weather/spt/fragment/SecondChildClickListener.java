package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.SizeHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts SizeHolder(3) so that subscribers can react to the negative choice, then closes the
 * dialog.
 */
class NegativeDismissListener implements View.OnClickListener {
	final HomeWeatherFragment host;

	NegativeDismissListener(HomeWeatherFragment fragment) {
		this.host = fragment;
	}

	@Override
    public void onClick(View v) {
	    EventBus.getDefault().post(new SizeHolder(3));
	    host.dialog.dismiss();
    }
}
