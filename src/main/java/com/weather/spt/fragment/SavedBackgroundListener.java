package com.weather.spt.fragment;

import android.view.View;

/**
 * The background shown last time: tells the fragment when it fails to load; the base behaviour
 * runs first.
 */
class SavedBackgroundListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final HomeWeatherFragment fragment;

    SavedBackgroundListener(HomeWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // The base call runs first, before the fragment switches to the plain background color.
        super.onLoadingFailed(imageUri, view, failReason);
        fragment.onImageLoadFailed();
    }
}
