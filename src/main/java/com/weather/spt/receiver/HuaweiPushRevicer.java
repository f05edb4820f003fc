/*
 * Handles Huawei push callbacks. Every onEvent call, not only clicks, flattens the "pushMsg" JSON
 * array into one JSON object and passes it, with the subtitle, to
 * WeatherApplication.pushProvider.handleNotificationClick. When the event is an open or button
 * click, the shown notification is also cancelled first. A new token is saved as the registration
 * id and then RegisterPushService is started. Token and connection-state changes are broadcast as
 * "action.updateUI" intents, told apart by their "type" extra (1 for the token, 2 for the state).
 */
package com.weather.spt.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.weather.spt.app.WeatherApplication;
import com.weather.spt.service.RegisterPushService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiPushRevicer extends PushReceiver {
    private static final String TAG = "HuaweiPushRevicer";

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.i(TAG, "onEvent: =====");
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // getInt falls back to 0 when the extra is absent, so 0 means there is no notification
            // to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            Log.i(TAG, "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }

        // These hold the last value seen for each key across all array elements; any key never
        // found stays null.
        String content = null;
        String subTitle = null;
        String author = null;
        String icon = null;
        String time = null;
        String category = null;
        String areaCode = null;
        String severity = null;
        String areaName = null;
        String isTK = null;
        String url = null;
        String pushMsg = extras.getString("pushMsg");
        Log.i(TAG, "onEvent: 通知栏信息 " + pushMsg);
        String data = null;
        try {
            // Keys are tested in the fixed order below, and a later element overwrites an earlier
            // one for the same key. For example, [{"content":"A","subTitle":"B"},{"subTitle":"C"}]
            // gives content "A" and subTitle "C", and "B" is never read.
            JSONArray jsonArray = new JSONArray(pushMsg);
            // 每个数组元素只取第一个非空字段
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (!jsonObject.isNull("content")) {
                    content = jsonObject.getString("content");
                } else if (!jsonObject.isNull("subTitle")) {
                    subTitle = jsonObject.getString("subTitle");
                } else if (!jsonObject.isNull("author")) {
                    author = jsonObject.getString("author");
                } else if (!jsonObject.isNull("icon")) {
                    icon = jsonObject.getString("icon");
                } else if (!jsonObject.isNull("time")) {
                    time = jsonObject.getString("time");
                } else if (!jsonObject.isNull("category")) {
                    category = jsonObject.getString("category");
                } else if (!jsonObject.isNull("areaName")) {
                    areaName = jsonObject.getString("areaName");
                } else if (!jsonObject.isNull("areaCode")) {
                    areaCode = jsonObject.getString("areaCode");
                } else if (!jsonObject.isNull("isTK")) {
                    isTK = jsonObject.getString("isTK");
                } else if (!jsonObject.isNull("severity")) {
                    severity = jsonObject.getString("severity");
                } else if (!jsonObject.isNull("url")) {
                    url = jsonObject.getString("url");
                }
            }
            // org.json's put with a null value leaves the key out, so fields that were never found
            // are absent from the resulting JSON instead of being present as null.
            JSONObject dataJson = new JSONObject();
            dataJson.put("subTitle", subTitle);
            dataJson.put("content", content);
            dataJson.put("author", author);
            dataJson.put("icon", icon);
            dataJson.put("time", time);
            dataJson.put("category", category);
            dataJson.put("areaCode", areaCode);
            dataJson.put("severity", severity);
            dataJson.put("areaName", areaName);
            dataJson.put("isTK", isTK);
            dataJson.put("url", url);
            Log.i(TAG, "onEvent: " + subTitle);
            Log.i(TAG, "onEvent: " + content);
            data = dataJson.toString();
        } catch (JSONException e) {
            // data is only assigned after all puts succeed, so on a parse error the handler
            // receives null for both data and subtitle.
            subTitle = null;
            Log.e(TAG, "华为推送-onEvent: json格式转换错误", e);
            e.printStackTrace();
        }
        // This runs for every event type, and data may be null.
        WeatherApplication.pushProvider.handleNotificationClick(context, data, subTitle);
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The pass-through payload is only decoded as UTF-8 and logged; a decoding failure is
            // printed and otherwise ignored.
            String content = new String(msg, "UTF-8");
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i("TAG", "Push连接状态为:" + pushState);
        Intent intent = new Intent();
        intent.setAction("action.updateUI");
        // Type 2 marks a connection-state update; onToken sends type 1 on the same action.
        intent.putExtra("type", 2);
        intent.putExtra("pushState", pushState);
        context.sendBroadcast(intent);
    }

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        Log.i(TAG, "华为-onToken: " + token);
        // The id is saved before the service starts, and the service's upload reads it back
        // through pushProvider.getRegistrationId.
        WeatherApplication.pushProvider.saveRegistrationId(token, context);
        RegisterPushService.startPush(context);
        String belongId = bundle.getString("belongId");
        Log.i(TAG, "belongId为:" + belongId);
        Log.i(TAG, "Token为:" + token);
        Intent intent = new Intent();
        intent.setAction("action.updateUI");
        intent.putExtra("type", 1);
        intent.putExtra("token", token);
        context.sendBroadcast(intent);
    }
}
