/*
 * Completion listener with an empty onLoadingComplete; attaching it to an image load adds no
 * behaviour once the bitmap arrives.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

class PersonalEmptyImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final PersonalActivity activity;

    PersonalEmptyImageListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
