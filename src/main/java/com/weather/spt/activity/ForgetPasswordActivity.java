/*
 * Runs a two-step password reset through PasswordResetPresenter, which answers through the
 * PasswordResetView methods below. The get-code button locks itself and starts a
 * ForgetVcodeCountDownTimer before the SMS code is requested. The submit button then sends the
 * code and the new password for the same mobile. A failed code request cancels the timer and ends
 * it at once, and onDestroy cancels any timer still running.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.UserBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.presenter.PasswordResetPresenter;
import com.weather.spt.presenter.PasswordResetView;
import com.weather.spt.push.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forgotten password: a reset code is sent to the registered mobile, then code and new password
 * reset it.
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, PasswordResetView {

    TextView vcodeButton;
    EditText mobileEdit;
    EditText codeEdit;
    EditText passwordEdit;
    /**
     * Given this activity as its view in onCreate. Both requests report back to the show methods
     * below.
     */
    PasswordResetPresenter profilePresenter;
    /**
     * Null until the first code request, which is why onDestroy checks it.
     */
    ForgetVcodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        vcodeButton = findViewById(R.id.forget_get_code);
        mobileEdit = findViewById(R.id.forget_mobile);
        codeEdit = findViewById(R.id.forget_code);
        passwordEdit = findViewById(R.id.forget_password);
        vcodeButton.setOnClickListener(this);
        findViewById(R.id.forget_button).setOnClickListener(this);
        findViewById(R.id.forget_back).setOnClickListener(this);

        profilePresenter = new PasswordResetPresenter();
        profilePresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The mobile is read and checked before the button is known, so get-code and submit both
        // need a 1 followed by ten more digits, 11 in all. A 10-digit or 12-digit entry fails.
        // Back is handled first and skips the check.
        String mobile = mobileEdit.getText().toString().trim();
        if (id == R.id.forget_back) {
            finish();
        } else if (!mobile.matches("1\\d{10}")) {
            Toast.makeText(this, R.string.account_mobile_error, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.forget_get_code) {
            // Nothing in this class makes the button clickable again. The timer gets 60000 ms in
            // all with a 1000 ms interval.
            vcodeButton.setClickable(false);
            vcodeButton.setBackgroundResource(R.drawable.vcode_counting_style);
            countDownTimer = new ForgetVcodeCountDownTimer(this, 60000, 1000);
            countDownTimer.start();
            JSONObject json = new JSONObject();
            try {
                json.put("mobile", mobile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The client id goes as its own argument, and the body carries only the mobile.
            profilePresenter.sendResetSmsCode(DeviceUtils.getClientId(this), json);
        } else if (id == R.id.forget_button) {
            String code = codeEdit.getText().toString().trim();
            // Unlike the code, the password is not trimmed, so spaces count as part of it. Only an
            // empty string is refused.
            String password = passwordEdit.getText().toString();
            if (code.isEmpty()) {
                Toast.makeText(this, R.string.account_code_empty, Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(this, R.string.account_password_empty, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.put("password", password);
                    json.put("code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showProgress("正在提交...");
                // The mobile is passed beside the body, which holds only password and code.
                profilePresenter.submitReset(mobile, json);
            }
        }
    }

    /** The reset code was sent. */
    @Override
    public void showResetCodeSent(UserBean profile) {
        // The message is the desc the server returned in the bean.
        Toast.makeText(this, profile.getDesc(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResetCodeError(Throwable throwable) {
        // cancel stops further ticks, and calling onFinish by hand runs the timer's end step now
        // rather than after the remaining time.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        Toast.makeText(this, LoginActivity.errorText(throwable), Toast.LENGTH_SHORT).show();
    }

    /** The password was reset. */
    @Override
    public void showSubmitResult(UserBean result) {
        // The progress from submit is dismissed on both outcomes, but only success closes the
        // screen.
        dismissProgress();
        Toast.makeText(this, R.string.forget_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showSubmitError(Throwable throwable) {
        dismissProgress();
        Toast.makeText(this, LoginActivity.errorText(throwable), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The timer is still null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
