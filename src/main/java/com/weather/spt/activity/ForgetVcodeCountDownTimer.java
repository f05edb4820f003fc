/*
 * Each tick relabels the button with the whole seconds left. Finishing makes it clickable again
 * with the default label and the normal background style.
 */
package com.weather.spt.activity;

import android.os.CountDownTimer;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Countdown for the verification code button on the forgot password screen; it behaves the same as
 * BindingVcodeCountDownTimer.
 */
class ForgetVcodeCountDownTimer extends CountDownTimer {
    final ForgetPasswordActivity activity;

    ForgetVcodeCountDownTimer(ForgetPasswordActivity activity, long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.vcodeButton.setClickable(true);
        activity.vcodeButton.setText("获取验证码");
        activity.vcodeButton.setBackgroundResource(R.drawable.vcode_normal_style);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from integer division, so 4,500 ms left displays 4.
        activity.vcodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }
}
