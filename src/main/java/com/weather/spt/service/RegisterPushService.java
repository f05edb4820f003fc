/*
 * An IntentService started through startPush by the push receivers and by ConnectivityReceiver.
 * Its worker thread first checks the network and the device info, posting PushTagResult -1 or -6
 * on failure. It then polls for a registration id and builds a JSON payload of user, device, id
 * and last location. The payload is uploaded through PushApi only when an id is present, and a
 * "boot" log is posted through PostLogService afterwards. Upload responses go through
 * RegisterResponseParser and then RegisterSuccessAction or RegisterErrorAction.
 */
package com.weather.spt.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.app.WeatherApplication;
import com.weather.spt.bean.LogsBean;
import com.weather.spt.db.Area;
import com.weather.spt.event.PushTagResult;
import com.weather.spt.api.PushApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.AppVersion;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.ErrorReporter;
import com.weather.spt.push.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPushService extends IntentService {

    private String channelId = "channelId_1";
    private String channelName = "channelName_1";

    private Notification notification = null;

    /**
     * This is reset only when an id is found and not at the start of each intent, so failures
     * counted for one intent carry over to the next intent handled by the same instance.
     */
    private int retryCount;

    public RegisterPushService() {
        super("RegisterPushService");

    }

    /**
     * Each call queues one intent; IntentService handles them one at a time on its worker thread.
     */
    public static void startPush(Context context) {
        context.startService(new Intent(context, RegisterPushService.class));
    }

    public void uploadRegistration(JSONObject scalars) {
        PushApi api = RetrofitClients.getPlatformBackupRetrofit().create(PushApi.class);
        // The request runs on the io scheduler. The parser and both actions run on the main
        // thread, and the parser also receives the payload that was sent.
        api.addOrUpdateClient(scalars)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new RegisterResponseParser(this, scalars))
                .subscribe(new RegisterSuccessAction(this), new RegisterErrorAction(this));
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("RegisterPushService", "onHandleIntent: 回调了");

        // This runs on the worker thread, so the sleeps below block only this service's queue.
        if (!ErrorReporter.isNetworkAvailable()) {
            EventBus.getDefault().post(new PushTagResult(-1, getResources().getString(R.string.internet_error)));
        } else if (WeatherApplication.vendorName == null || WeatherApplication.phoneModel == null) {
            EventBus.getDefault().post(new PushTagResult(-6, "设置预警信息推送失败，请重试"));
            Log.w("RegisterPushService", "onHandleIntent: MANUFACTOR PHONE_INFO获取失败");
        } else {
            try {
                Thread.sleep(1000);
                // 反复尝试获取推送注册ID: a second apart, until the fifth failure is reported
                for (int i = 0; i <= 5; i++) {
                    if (WeatherApplication.pushProvider.getRegistrationId(this) == null) {
                        WeatherApplication.pushProvider.getRegistrationId(this);
                        retryCount++;
                        if (retryCount >= 5) {
                            EventBus.getDefault().post(new PushTagResult(-5, "设置预警信息推送失败，请重试"));
                            break;
                        }
                        Log.i("RegisterPushService", "设置预警推送-获取RregistrationID失败");
                        Thread.sleep(1000);
                    } else {
                        retryCount = 0;
                        Log.i("RegisterPushService", "设置预警推送成功");
                        break;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the polling early, but the payload is still built and the
                // upload is still attempted.
                e.printStackTrace();
            }
            // The payload is built even after a -5 failure; the registration_id check below then
            // decides whether anything is uploaded.
            JSONObject scalars = new JSONObject();

            try {
                String location = "";
                String lastCityCode = "";
                if (!TextUtils.isEmpty(PrefsUtil.getString("last_area", this))) {
                    String localLastCity = PrefsUtil.getString("last_area", this);
                    // "last_area" holds an Area serialized with Gson.
                    Area lastCity = new com.google.gson.Gson().fromJson(localLastCity, Area.class);
                    if (lastCity != null) {
                        String province = lastCity.getProvince();
                        String city = lastCity.getCityNmae();
                        String district = lastCity.getDistrict();
                        String districtId = lastCity.getAreaCode();
                        if (TextUtils.isEmpty(districtId))
                            districtId = "";
                        // location is set only when all three parts are present, for example
                        // "P-C-D", and stays "" otherwise. last_city_code is the area code, or "".
                        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                            location = province + "-" + city + "-" + district;
                        }
                        lastCityCode = districtId;
                    }
                }
                scalars.put("user_id", PrefsUtil.getString("userId", this));
                scalars.put("client_id", DeviceUtils.getClientId(this));
                scalars.put("app_type", "2");
                scalars.put("registration_id", WeatherApplication.pushProvider.getRegistrationId(this));
                scalars.put("manufactory", WeatherApplication.vendorName);
                scalars.put("phone_info", WeatherApplication.phoneModel);
                scalars.put("location", location);
                scalars.put("last_city_code", lastCityCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("RegisterPushService", "onHandleIntent: " + scalars.toString());
            Log.i("RegisterPushService", "Content.Token set=" + !TextUtils.isEmpty(PrefsUtil.getString("token", this)));
            // JSONObject drops a null registration id: with none there is nothing to register.
            if (scalars.has("registration_id")) {
                uploadRegistration(scalars);
            }

            // The boot log is sent whether or not the registration was uploaded.
            LogsBean logsBean = new LogsBean();
            logsBean.setDevID(DeviceUtils.getClientId(this));
            logsBean.setMobile(PrefsUtil.getString("mobile", this));
            logsBean.setUserID(PrefsUtil.getString("userId", this));
            logsBean.setEventType("boot");
            logsBean.setDevType(WeatherApplication.phoneModel);
            logsBean.setDevOS("android");
            logsBean.setOSVersion(WeatherApplication.osVersion);
            logsBean.setAppVersion(AppVersion.getVersionName(this));
            String lastArea = PrefsUtil.getString("last_area", this);
            Log.i("RegisterPushService", "onHandleIntent: Content.LAST_AREA=last_area");
            try {
                // Areas whose stored JSON contains "Unknown" are logged without coordinates. A
                // missing or non-numeric lat, lng or area code throws, which skips postLog and
                // only logs the message.
                if (!TextUtils.isEmpty(lastArea) && !lastArea.contains("Unknown")) {
                    Area cityBean = new com.google.gson.Gson().fromJson(lastArea, Area.class);
                    logsBean.setLat(Double.parseDouble(cityBean.getLat()));
                    logsBean.setLng(Double.parseDouble(cityBean.getLng()));
                    logsBean.setAreaNum(Integer.valueOf(cityBean.getAreaCode()));
                }
                PostLogService.postLog(getApplicationContext(), logsBean);
            } catch (Exception e) {
                Log.i("RegisterPushService", " error = " + e.getLocalizedMessage());
            }
        }
    }
}
