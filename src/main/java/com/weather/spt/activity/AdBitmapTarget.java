/*
 * Receives a bitmap that Glide has loaded for an ad. A background ImageSaveThread stores it, using
 * the last entry of urls as the file name, and clickUrl is saved in preferences under the ads
 * background click key.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;

import com.weather.spt.push.PrefsUtil;

class AdBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final MainActivity activity;
    final String[] urls;
    final String clickUrl;

    AdBitmapTarget(MainActivity activity, String[] urls, String clickUrl) {
        this.activity = activity;
        this.urls = urls;
        this.clickUrl = clickUrl;

    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
        // urls must hold at least one entry, or this index throws.
        new ImageSaveThread(activity, urls[urls.length -1], bitmap).start();
        PrefsUtil.putString("ads_background_click_url",
                clickUrl,
                activity);
    }
}
