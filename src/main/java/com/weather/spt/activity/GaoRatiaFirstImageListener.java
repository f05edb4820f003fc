/*
 * Stores each finished map image and starts autoplay once six have completed.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GaoRatiaFirstImageListener extends SimpleImageLoadingListener {
    final GaoRatiaMapActivity activity;

    GaoRatiaFirstImageListener(GaoRatiaMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // Images are stored in completion order, not request order, with loadedCount as the slot.
        activity.bitmaps[activity.loadedCount] = loadedImage;

        // The check runs before the increment, so the sixth completion (count 5) schedules
        // autoplay after 2,000 ms.
        if (activity.loadedCount == 5) {
            activity.handler.postDelayed(activity.autoPlayRunnable, 2000L);
        }

        activity.loadedCount++;
    }
}
