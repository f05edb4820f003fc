package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Runs once the new avatar image is shown; it hides the spinner and marks the photo as loaded.
 */
class AvatarUploadImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final PersonalEditHandlerCallback callback;

    AvatarUploadImageListener(PersonalEditHandlerCallback personalEditHandlerCallback) {
        this.callback = personalEditHandlerCallback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.callback.activity.photoLoading.setVisibility(View.GONE);
        this.callback.activity.photoLoaded = true;
    }
}
