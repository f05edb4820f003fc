package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.PlaceChosenEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts PlaceChosenEvent(3) so that subscribers can react to the negative choice, then closes the
 * dialog.
 */
class NegativeDismissListener implements View.OnClickListener {
	final HomeWeatherFragment3 host;

	NegativeDismissListener(HomeWeatherFragment3 fragment) {
		this.host = fragment;
	}

	@Override
    public void onClick(View v) {
	    EventBus.getDefault().post(new PlaceChosenEvent(3));
	    host.dialog.dismiss();
    }
}
