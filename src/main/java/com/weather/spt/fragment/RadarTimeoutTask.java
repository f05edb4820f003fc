/*
 * When run, checks whether a page title has arrived. If not, it loads the bundled error page into
 * the radar web view, hides the loading view and makes the retry view clickable.
 */
package com.weather.spt.fragment;

import android.view.View;

class RadarTimeoutTask implements Runnable {
	final RadarBelowLayout layout;

	RadarTimeoutTask(RadarBelowLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {

		if (!layout.titleReceived) {
			layout.webView.loadUrl("file:///android_asset/error3.html");
			layout.loadingView.setVisibility(View.GONE);
			layout.retryView.setClickable(true);
		}
	}
}
