/*
 * On confirmation, shows a progress message and hands logoutPresenter a JSON body holding the
 * device client_id and the stored userId.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    LogoutClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.showProgress("正在注销用户...");
        JSONObject json = new JSONObject();
        try {
            json.put("client_id", DeviceUtils.getClientId(this.activity));
            json.put("user_id", PrefsUtil.getString("userId", this.activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.logoutPresenter.logout(json);
    }
}
