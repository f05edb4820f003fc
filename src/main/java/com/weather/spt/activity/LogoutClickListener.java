package com.weather.spt.activity;

import android.content.DialogInterface;

import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm action for logging out; it builds the request from the device client id and the stored
 * user id.
 */
class LogoutClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    LogoutClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.showProgress("正在注销用户...");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("client_id", DeviceUtils.getClientId(this.activity));
            jSONObject.put("user_id", PrefsUtil.getString2("userId", this.activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.logoutPresenter.logout(jSONObject);
    }
}
