/*
 * Binds the main activity to the city management service. On connect it stores the binder, links
 * it back to the activity and syncs cities when the user is logged in. It then starts location and
 * push setup according to API level and granted permissions. On disconnect it clears the binder
 * reference so the activity stops using it.
 */
package com.weather.spt.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.service.CityManageBinder;

public class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    public MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast needs a binder of type CityManageBinder in the same process.
        activity.cityBinder = (CityManageBinder) service;
        activity.cityBinder.setMainActivity(activity);
        if (PrefsUtil.getBoolean("isLogin", false, activity.getAppContext())) {
            activity.cityBinder.syncCities();
        }
        // Up to API 22 permissions are granted at install, so location, the device id and push all
        // start without checks.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity.startLocation();
            activity.cityBinder.setListId(DeviceUtils.getDeviceId(activity.getApplication()));
            activity.initPush();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                activity.startLocation();
            }
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                activity.cityBinder.setListId(DeviceUtils.getDeviceId(activity.getApplication()));
                activity.initPush();
            }

        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.cityBinder = null;
    }
}
