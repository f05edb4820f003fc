/*
 * Receives JPush broadcasts and acts on them. Every broadcast's extras are first dumped to the log
 * by dumpExtras. A registration broadcast saves the id and starts RegisterPushService. A
 * connection change is only logged. Opening a notification passes the custom extra JSON and the
 * alert text to pushProvider.handleNotificationClick.
 */
package com.weather.spt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.weather.spt.app.WeatherApplication;
import com.weather.spt.service.RegisterPushService;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";

    /**
     * Builds one "\nkey:..., value:..." line per extra, reading each key with the type JPush uses
     * for it: the notification id as an int, the connection flag as a boolean, and anything else
     * as a string. The custom extra JSON is expanded so that each of its keys gets its own line.
     * For example, {"a":"1"} adds "\nkey:<extra key>, value: [a - 1]". An empty extra is skipped,
     * and malformed JSON is logged and skipped.
     */
    private static String dumpExtras(Bundle extras) {
        String allMsg = "";
        for (String key : extras.keySet()) {
            // This first pass only prints the key names to standard output; the message itself is
            // built in the second loop.
            System.out.println(key);
        }
        for (String key : extras.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                allMsg = allMsg + "\nkey:" + key + ", value:" + extras.getInt(key);
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                allMsg = allMsg + "\nkey:" + key + ", value:" + extras.getBoolean(key);
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (extras.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(extras.getString(JPushInterface.EXTRA_EXTRA));

                    Iterator it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        allMsg += "\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]";
                    }
                } catch (JSONException jsonException) {
                    Log.e("MyJPushReceiver", "Get message extra JSON error!");
                }
            } else {
                allMsg = allMsg + "\nkey:" + key + ", value:" + extras.getString(key);
            }
        }
        return allMsg;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // dumpExtras runs for every broadcast, before any action is matched.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpExtras(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            WeatherApplication.pushProvider.saveRegistrationId(regId, context);
            RegisterPushService.startPush(context);
        }
        if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.e("MyJPushReceiver", "RRRR[MyReceiver]" + intent.getAction() + " connected:" + connected);
        }
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extraJson = null;
            String subTitle = null;
            // When the extra string is empty, the alert text is dropped as well, so the handler
            // receives null for both values.
            if (!bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
                subTitle = bundle.getString(JPushInterface.EXTRA_ALERT);
            }
            // This is called for every opened notification, even when both arguments are null.
            WeatherApplication.pushProvider.handleNotificationClick(context, extraJson, subTitle);
        }
    }
}
