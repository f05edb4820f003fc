package com.weather.spt.fragment;

import android.view.View;

/**
 * Tells the fragment when an image load fails; the base behaviour runs first.
 */
class ImageLoadRefreshListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final HomeWeatherFragment fragment;

    ImageLoadRefreshListener(HomeWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        fragment.onImageLoadFailed();
    }
}
