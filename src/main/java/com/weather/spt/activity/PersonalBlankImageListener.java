/*
 * Image-load listener whose completion hook is empty, so a finished load does nothing beyond the
 * loader's own display of the bitmap.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

class PersonalBlankImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final PersonalActivity activity;

    PersonalBlankImageListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
