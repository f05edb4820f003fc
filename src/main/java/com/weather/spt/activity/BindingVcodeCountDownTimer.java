/*
 * Countdown for the verification code button on the mobile binding screen. Each tick relabels the
 * button with the whole seconds left.
 */
package com.weather.spt.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import co.xsfdhtrn.tnmyteng.R;

class BindingVcodeCountDownTimer extends CountDownTimer {
    final BindingMobileActivity activity;

    BindingVcodeCountDownTimer(BindingMobileActivity activity, long millisInFuture,
                                long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Finishing restores the button's clickable state, its default label and its normal
        // background style.
        activity.vcodeButton.setClickable(true);
        activity.vcodeButton.setText("获取验证码");
        activity.vcodeButton.setBackgroundResource(R.drawable.vcode_normal_style);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows 59 seconds.
        activity.vcodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }
}
