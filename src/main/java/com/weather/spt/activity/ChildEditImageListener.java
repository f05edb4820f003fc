/*
 * Listener for the reload started by ChildEditHandlerCallback. It hides the loading view once
 * loading ends either way, and on failure it also shows a bundled drawable image.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChildEditImageListener extends SimpleImageLoadingListener {

    /**
     * Reaches the activity through the handler callback that created this listener.
     */
    final ChildEditHandlerCallback parent;

    ChildEditImageListener(ChildEditHandlerCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.parent.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        parent.activity.loadingView.setVisibility(View.GONE);
        // The fallback goes through the same ImageLoader with the activity's display options.
        ImageLoader.getInstance()
                .displayImage("drawable://2130837731", parent.activity.imageView,
                        parent.activity.displayOptions);
    }
}
