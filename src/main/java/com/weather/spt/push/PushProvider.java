/*
 * Base class for the push services, whose subclasses start their SDK in initPush and report the
 * SDK's registration ID in fetchRegId. getRegistrationId reads the ID cached in preferences under
 * "PushRegistrationID" and calls fetchRegId only when none is stored. It does not store what it
 * fetches, so saving happens only through saveRegistrationId. handleNotificationClick turns a
 * notification's JSON payload into an AlertInfo and opens either the alert detail screen or a web
 * page.
 */
package com.weather.spt.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.weather.spt.activity.AlertInfoDetailActivity;
import com.weather.spt.activity.CommWebViewActivity;
import com.weather.spt.bean.AlertInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送服务
 */
public abstract class PushProvider {

    /**
     * 初始化推送服务
     *
     * @param context
     */
    public abstract void initPush(Context context);

    /**
     * 打开通知
     *
     * @param context
     * @param content 预警信息的JSON
     * @param title
     */
    public void handleNotificationClick(Context context, String content, String title) {
        List<AlertInfo> alertInfos = parseAlertInfo(context, content, title);
        Log.d("MyPush", "用户点击打开了通知");
        // A payload that failed to parse gives an empty list, so the click then opens nothing.
        if (alertInfos != null && alertInfos.size() > 0) {
            AlertInfo alertInfo = alertInfos.get(0);
            // With no url, the detail screen gets the whole list; otherwise the web view opens
            // that url.
            if (TextUtils.isEmpty(alertInfo.getUrl())) {
                Intent intent = new Intent(context, AlertInfoDetailActivity.class);
                // parseAlertInfo returns an ArrayList, which is Serializable, so this cast holds.
                intent.putExtra("alertInfo", (Serializable) alertInfos);
                intent.putExtra("isAttachHttp", true);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity,
                // and CLEAR_TOP drops screens above an existing detail screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                CommWebViewActivity.start(context, "预警信息", alertInfo.getUrl());
            }
        }
    }

    private List<AlertInfo> parseAlertInfo(Context context, String content, String title) {
        List<AlertInfo> alertInfos = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(content);
            // getString throws for any missing key, so every field except url is required, and one
            // missing field abandons the alert and leaves the list empty.
            String publisher = json.getString("author");
            AlertInfo alertInfo = new AlertInfo();
            alertInfo.setAreaName(json.getString("areaName"));
            alertInfo.setTitle(json.getString("subTitle"));
            alertInfo.setPublishDate(json.getString("time"));
            alertInfo.setPublisher(publisher);
            // Only a plain "http:" scheme is raised to "https:"; other links stay as they are.
            alertInfo.setIcon(json.getString("icon").replaceFirst("^http:", "https:"));
            alertInfo.setAlertType(json.getString("severity"));
            alertInfo.setCategory(json.getString("category"));
            alertInfo.setAreaCode(json.getString("areaCode"));
            alertInfo.setContent(json.getString("content"));
            alertInfo.setIsTK(json.getString("isTK"));
            if (json.has("url")) {
                alertInfo.setUrl(json.getString("url"));
            }
            alertInfos.add(alertInfo);
        } catch (JSONException e) {
            Log.e("MyPush", "getAlertInfo: json格式转换错误");
            e.printStackTrace();
        }
        return alertInfos;
    }

    /**
     * 获取识别id
     *
     * @param context
     * @return
     */
    public abstract String fetchRegId(Context context);

    /**
     * 存储识别id
     *
     * @param regId
     * @param context
     */
    public void saveRegistrationId(String regId, Context context) {
        //使用SharedPreferences存储识别id
        PrefsUtil.putString("PushRegistrationID", regId, context.getApplicationContext());
        Log.i("MyPush", "saveRregistrationID: " + regId);
    }

    /**
     * 获取识别id
     *
     * @param context
     * @return
     */
    public String getRegistrationId(Context context) {
        String regId = PrefsUtil.getString("PushRegistrationID", context.getApplicationContext());
        // With no stored ID, every call runs fetchRegId again until something saves one; on the
        // Huawei path that fetch returns null.
        if (regId == null) {
            regId = fetchRegId(context);
        }
        Log.i("MyPush", "getRregistrationID: " + regId);
        return regId;
    }
}
