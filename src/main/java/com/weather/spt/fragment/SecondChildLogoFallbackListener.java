/*
 * Handles a failed load of the second child's logo by showing a fixed app drawable in the host
 * fragment's second-child icon, using the fragment's display options.
 */
package com.weather.spt.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载失败时显示默认图
 */
class SecondChildLogoFallbackListener extends SimpleImageLoadingListener {
	final ChildrenClickListener host;

	SecondChildLogoFallbackListener(ChildrenClickListener host) {
		this.host = host;
	}

	@Override
	public void onLoadingFailed(String s, View view, FailReason failReason) {
		ImageLoader.getInstance().displayImage("drawable://2130837731", host.fragment.secondChildIcon, host.fragment.displayOptions);
	}
}
