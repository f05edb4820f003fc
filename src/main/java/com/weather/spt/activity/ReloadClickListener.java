/*
 * Shows the loading view first, then asks userInfoPresenter for the user again, passing the stored
 * mobile, the device client id and the stored token in that order.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;
import android.view.View;

import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

/**
 * Dialog action that retries loading user info with the mobile and token stored in preferences.
 */
class ReloadClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    ReloadClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.loadingView.setVisibility(View.VISIBLE);
        this.activity.userInfoPresenter.fetchUser(PrefsUtil.getString("mobile", this.activity), DeviceUtils.getClientId(this.activity), PrefsUtil.getString("token", this.activity));
    }
}
