package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image-load listener with an empty completion hook, like PersonalBlankImageListener.
 */
class PersonalEmptyImageListener extends com.c.a.b.f.c_2 {
    final PersonalActivity activity;

    PersonalEmptyImageListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
    }
}
