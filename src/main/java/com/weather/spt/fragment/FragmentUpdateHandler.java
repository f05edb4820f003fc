/*
 * Passes a weather Bundle carried in a Message on to the host fragment's two listeners. It handles
 * only messages whose what is 0 and silently drops every other value.
 */
package com.weather.spt.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.weather.spt.event.AreaBundleEvent;
import com.weather.spt.event.BundleEvent;

class FragmentUpdateHandler extends Handler {
	final HomeWeatherFragment host;

	FragmentUpdateHandler(HomeWeatherFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				Bundle data = msg.getData();

				// The same Bundle object, now tagged with the fragment id, goes first to the area
				// listener together with the host's area and weather bean, and then to the plain
				// bundle listener.
				data.putString("fragmentUUID", host.fragmentUUID);

				host.areaBundleListener.onAreaBundle(new AreaBundleEvent(host.fragmentUUID, host.area, host.weatherBean, data));

				host.bundleListener.onBundle(new BundleEvent(host.fragmentUUID, data));
		}
	}

}
