/*
 * Registers with Huawei Mobile Services push through a HuaweiApiClient and requests a push token
 * once the client connects. Calls must come in order: initPush builds the client, and
 * connect(Activity) works only after that, storing the Activity and starting the connection. A
 * successful connection runs onConnected, which goes through fetchRegId to fetchToken, and
 * fetchToken either reconnects or requests the token asynchronously with a TokenCallback. The
 * stored activity is shared with ErrorResolver and gates both reconnects and error resolution.
 */
package com.weather.spt.push;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.api.HuaweiApiClient.ConnectionCallbacks;
import com.huawei.hms.api.HuaweiApiClient.OnConnectionFailedListener;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

/**
 * 华为手机推送服务
 */
public class HuaweiPushProvider extends PushProvider implements ConnectionCallbacks, OnConnectionFailedListener {
    private HuaweiApiClient apiClient;
    /**
     * Package-private so ErrorResolver can read it; it stays null until connect(Activity) is
     * called.
     */
    Activity activity;

    public void disconnect() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    public void connect(Activity context) {
        // Before initPush the client is null, so this call does nothing and does not even store
        // the Activity.
        if (apiClient != null) {
            this.activity = context;
            apiClient.connect();
        }
    }

    @Override
    public void initPush(Context context) {
        Log.i("MyHWPush", "initPush: 初始化华为推送");
        apiClient = new HuaweiApiClient.Builder(context).addApi(HuaweiPush.PUSH_API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }

    /**
     * Always returns null. Any token arrives later through TokenCallback, so getRegistrationId gets
     * null here on the Huawei path.
     */
    @Override
    public String fetchRegId(Context context) {
        fetchToken();
        return null;
    }

    /**
     * 获取token
     */
    private void fetchToken() {
        // Connecting again leads back here through onConnected, so the token request is retried
        // once the connection succeeds.
        if (!apiClient.isConnected()) {
            Log.i("MyHWPush", "获取token失败，原因：HuaweiApiClient未连接");
            apiClient.connect();
        } else {
            Log.i("MyHWPush", "异步接口获取push token");
            PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(apiClient);
            tokenResult.setResultCallback(new TokenCallback(this));
        }
    }

    @Override
    public void onConnected() {
        Log.i("MyHWPush", "HuaweiApiClient 连接成功");
        fetchRegId(activity);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("MyHWPush", "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
        // Only errors the user can resolve are posted, and only once connect(Activity) has given
        // an Activity to resolve them in; others are just logged.
        if (activity != null && HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
            final int errorCode = connectionResult.getErrorCode();
            // 在主线程中提示用户解决错误
            new Handler(activity.getMainLooper()).post(new ErrorResolver(this, errorCode));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("MyHWPush", "HuaweiApiClient 连接断开");
        // Reconnects only after connect(Activity) has run, and onConnected then requests the token
        // again.
        if (activity != null) {
            apiClient.connect();
        }
    }
}
