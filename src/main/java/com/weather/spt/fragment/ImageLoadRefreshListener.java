package com.weather.spt.fragment;

import android.view.View;

/**
 * Tells the fragment when an image load fails; the base behaviour runs first.
 */
class ImageLoadRefreshListener extends com.c.a.b.f.c_2 {
    final HomeWeatherFragment3 fragment;

    ImageLoadRefreshListener(HomeWeatherFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {
        super.a(imageUri, view, failReason);
        fragment.onImageLoadFailed();
    }
}
