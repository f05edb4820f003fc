package com.weather.spt.activity;

import android.view.View;

import com.c.a.b.a.b_2;
import com.c.a.b.f.c_2;
import com.c.a.b.g_2;

/**
 * Shows the built-in drawable when the image fails to load; the loading view is left as it is.
 */
class ChildEditImageFailureListener extends c_2 {
    final ChildEditActivity activity;

    ChildEditImageFailureListener(ChildEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        g_2.a()
                .a("drawable://2130837731", activity.imageView,
                        activity.displayOptions);
    }
}
