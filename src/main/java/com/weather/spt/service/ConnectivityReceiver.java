/*
 * A one-shot network watcher for CityManageService. On the first connectivity broadcast that finds
 * a network, it unregisters itself, clears the service's reference to it and reruns the city
 * refresh. It then posts PushTagResult(2, ...) and restarts push registration.
 */
package com.weather.spt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.weather.spt.event.PushTagResult;
import com.weather.spt.push.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityReceiver extends BroadcastReceiver {

    final CityManageService service;

    public ConnectivityReceiver(CityManageService service) {

        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Broadcasts that still find no network are ignored, and the receiver stays
            // registered.
            if (ErrorReporter.getNetworkType(service.getApplication()) != 0) {
                service.unregisterReceiver(this);
                // The reference is cleared before refreshing, so if refreshCityList finds the
                // network gone again it can register a new receiver.
                service.connectivityReceiver = null;
                service.refreshCityList();
                EventBus.getDefault().post(new PushTagResult(2, "关闭提示"));
                RegisterPushService.startPush(context);
            }
        }

    }
}
