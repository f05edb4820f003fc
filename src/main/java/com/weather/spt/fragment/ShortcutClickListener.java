/*
 * Click handler for a HomeWeatherFragment view. Unlike the home and children buttons, it needs no
 * login flag or cached place data before it sends its event.
 */
package com.weather.spt.fragment;

import android.view.View;

import com.weather.spt.event.PlaceChosenEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts PlaceChosenEvent(0) on every click with no checks.
 */
class ShortcutClickListener implements View.OnClickListener {
    final HomeWeatherFragment fragment;

    ShortcutClickListener(HomeWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PlaceChosenEvent(0));
    }
}
