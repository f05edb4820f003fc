package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.PlaceChosenEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The second child's icon in the children popup: posts PlaceChosenEvent(3) so that the pages turn to that
 * child's school, then closes the popup.
 */
class SecondChildClickListener implements View.OnClickListener {
	final HomeWeatherFragment host;

	SecondChildClickListener(HomeWeatherFragment fragment) {
		this.host = fragment;
	}

	@Override
    public void onClick(View v) {
	    EventBus.getDefault().post(new PlaceChosenEvent(3));
	    host.childPopupWindow.dismiss();
    }
}
