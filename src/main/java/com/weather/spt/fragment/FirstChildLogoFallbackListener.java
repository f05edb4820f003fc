/*
 * When the first child's logo URL fails to load, this listener writes the same fixed drawable that
 * ChildrenClickListener uses for a null logo into firstChildIcon, using the fragment's display
 * options.
 */
package com.weather.spt.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class FirstChildLogoFallbackListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ChildrenClickListener parent;

    FirstChildLogoFallbackListener(ChildrenClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        ImageLoader.getInstance().displayImage("drawable://2130837731", parent.fragment.firstChildIcon, parent.fragment.displayOptions);
    }
}
