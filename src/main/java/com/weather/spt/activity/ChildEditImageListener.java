package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b_2;
import com.c.a.b.f.c_2;
import com.c.a.b.g_2;

/**
 * Hides the loading view when the reload finishes, whether it succeeds or fails.
 */
class ChildEditImageListener extends c_2 {

    final ChildEditHandlerCallback parent;

    ChildEditImageListener(ChildEditHandlerCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        this.parent.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        parent.activity.loadingView.setVisibility(View.GONE);
        // On failure a built-in drawable is shown in place of the image.
        g_2.a()
                .a("drawable://2130837731", parent.activity.imageView,
                        parent.activity.displayOptions);
    }
}
