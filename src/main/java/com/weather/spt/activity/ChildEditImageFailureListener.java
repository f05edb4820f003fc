/*
 * Image-loading listener for the child edit screen. On failure it shows a bundled drawable in the
 * activity's image view with the same display options. Other events keep the empty defaults of
 * SimpleImageLoadingListener.
 */
package com.weather.spt.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChildEditImageFailureListener extends SimpleImageLoadingListener {
    final ChildEditActivity activity;

    ChildEditImageFailureListener(ChildEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ImageLoader.getInstance()
                .displayImage("drawable://2130837731", activity.imageView,
                        activity.displayOptions);
    }
}
