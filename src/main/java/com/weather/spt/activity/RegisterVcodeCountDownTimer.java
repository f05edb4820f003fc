/*
 * Counts down the verification code button on the register screen, showing whole seconds left.
 * When the countdown ends it makes the button clickable again and restores its text and style.
 */
package com.weather.spt.activity;

import android.os.CountDownTimer;

import co.weather.app.R;

// 发送验证码倒计时
class RegisterVcodeCountDownTimer extends CountDownTimer {
    private final RegisterActivity activity;
    RegisterVcodeCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms shows 59.
        activity.getCodeButton.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setClickable(true);//重新获得点击
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setBackgroundResource(R.drawable.vcode_normal_style);
    }
}
