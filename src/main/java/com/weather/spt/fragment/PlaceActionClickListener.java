/*
 * Handles a tap on the home place button. It uses the same login gate as the children button. A
 * logged-in user with at least one cached home place posts PlaceChosenEvent(1); with none, the
 * user gets a toast and EditPlaceActivity is opened for result with code 1100.
 */
package com.weather.spt.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.LoginActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.event.PlaceChosenEvent;
import com.weather.spt.push.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

class PlaceActionClickListener implements View.OnClickListener {
    final HomeWeatherFragment fragment;

    PlaceActionClickListener(HomeWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PrefsUtil.getBoolean("isLogin", false, fragment.getActivity())) {
            // A null home list and an empty one are treated alike; getData() must already be
            // loaded in GlobalCache.
            if (GlobalCache.homeAndChildSchool.getData().getHome() != null && GlobalCache.homeAndChildSchool.getData().getHome().size() > 0) {
                EventBus.getDefault().post(new PlaceChosenEvent(1));
            } else {
                // The cast on the following line requires the fragment to be hosted by
                // MainActivity.
                Toast.makeText(fragment.getHostContext(), "请先添加家", Toast.LENGTH_SHORT).show();
                ((MainActivity) fragment.getActivity()).openForResult(EditPlaceActivity.class, 1100);
            }
        } else {
            Toast.makeText(fragment.getHostContext(), "请先登录", Toast.LENGTH_SHORT).show();
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
