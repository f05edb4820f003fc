/*
 * Receives Xiaomi push callbacks. When a notification is clicked, the message's extra map is
 * serialized with Gson and passed, with the message title, to
 * pushProvider.handleNotificationClick. When a "register" command succeeds, the first command
 * argument is saved as the registration id and RegisterPushService is started. The pass-through,
 * arrival and generic command callbacks have empty bodies.
 */
package com.weather.spt.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.weather.spt.app.WeatherApplication;
import com.weather.spt.service.RegisterPushService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyXMPushReceiver extends PushMessageReceiver {
    private static final String TAG = "MyXMPushReceiver";
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * Formats the current time as "MM-dd hh:mm:ss". "hh" is the 12-hour clock, so 15:04:05 is
     * shown as "03:04:05".
     */
    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.i(TAG, "onNotificationMessageClicked: message.toString()=" + message.toString());
        Log.i(TAG, "onNotificationMessageClicked: message.getContent()=" + message.getContent());
        // The topic takes precedence; the alias is recorded only when the topic is empty. Both
        // values are used only for logging.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        Log.i(TAG, "onNotificationMessageClicked: mTopic" + mTopic);
        Log.i(TAG, "onNotificationMessageClicked: mAlias" + mAlias);
        Map<String, String> extra = message.getExtra();
        // Gson turns the map into a flat JSON object of string values, for example {"url":"..."}.
        String extraJson = new Gson().toJson(extra);
        Log.i(TAG, "onNotificationMessageClicked: " + extraJson);
        String title = message.getTitle();
        WeatherApplication.pushProvider.handleNotificationClick(context, extraJson, title);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        //获取当前 cmdArg 对应的值
        String regId = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only result code 0 is acted on; any other result leaves the stored id and the
            // registration unchanged.
            if (message.getResultCode() == 0) {
                Log.i(TAG, "onReceiveRegisterResult: 小米推送ID=" + regId);
                WeatherApplication.pushProvider.saveRegistrationId(regId, context);
                RegisterPushService.startPush(context);
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
