/*
 * Connection to the city management service. On connect, the binder is cast to CityManageBinder,
 * kept on the activity and handed the activity. On disconnect the reference is cleared, so code
 * using cityManageBinder must allow for null.
 */
package com.weather.spt.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.weather.spt.service.CityManageBinder;

public class PlaceServiceConnection implements ServiceConnection {
    final EditPlaceActivity activity;

    public PlaceServiceConnection(EditPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.cityManageBinder = (CityManageBinder) service;
        activity.cityManageBinder.setEditPlaceActivity(activity);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.cityManageBinder = null;
    }
}
