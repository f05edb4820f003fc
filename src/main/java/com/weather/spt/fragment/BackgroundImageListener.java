/*
 * Handles the result of a background image load for HomeWeatherFragment. On success it stores this
 * listener's url in preferences under the "background_update_time" key, using the host's context.
 * On failure it passes control back to the host's onBackgroundLoadFailed. In both cases the
 * default listener behaviour runs first.
 */
package com.weather.spt.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.weather.spt.push.PrefsUtil;

class BackgroundImageListener extends SimpleImageLoadingListener {
	final HomeWeatherFragment host;
	final String              url;

	BackgroundImageListener(HomeWeatherFragment fragment, String url) {
		this.host = fragment;
		this.url = url;
	}

	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap) {
		super.onLoadingComplete(s, view, bitmap);
		PrefsUtil.putString("background_update_time", url, host.getHostContext());
	}

	@Override
	public void onLoadingFailed(String s, View view, FailReason failReason) {
		super.onLoadingFailed(s, view, failReason);
		host.onBackgroundLoadFailed();
	}
}
