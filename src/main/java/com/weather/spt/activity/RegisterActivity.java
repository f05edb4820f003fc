/*
 * Registers a new account with an SMS code. Every action except back first checks the mobile
 * number. Get code disables its button, starts a 60-second countdown and asks UserService to send
 * the code. Register checks that the code and password are not empty, then sends them with the
 * mobile. UserService reports back through the RegisterCallback methods, which close the progress
 * dialog, show a toast and, on success, finish the screen.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.AuthCodeBean;
import com.weather.spt.bean.UserBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.presenter.RegisterCallback;
import com.weather.spt.presenter.UserService;
import com.weather.spt.push.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New account: the SMS code is sent to the mobile, then mobile, code and password register it.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterCallback {

    TextView getCodeButton;
    EditText mobileEdit;
    EditText codeEdit;
    EditText passwordEdit;
    UserService userService;
    RegisterVcodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getCodeButton = findViewById(R.id.register_get_code);
        mobileEdit = findViewById(R.id.register_mobile);
        codeEdit = findViewById(R.id.register_code);
        passwordEdit = findViewById(R.id.register_password);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.register_button).setOnClickListener(this);
        findViewById(R.id.register_back).setOnClickListener(this);

        userService = new UserService();
        userService.setListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read before the switch, so get code and register both check it; back is handled first
        // and skips the check.
        String mobile = mobileEdit.getText().toString().trim();
        if (id == R.id.register_back) {
            finish();
        } else if (!mobile.matches("1\\d{10}")) {
            Toast.makeText(this, R.string.account_mobile_error, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.register_get_code) {
            getCodeButton.setClickable(false);
            getCodeButton.setBackgroundResource(R.drawable.vcode_counting_style);
            // 60000 ms total with a tick every 1000 ms, that is, 60 ticks. The timer starts before
            // the request, so repeat taps are blocked at once.
            countDownTimer = new RegisterVcodeCountDownTimer(this, 60000, 1000);
            countDownTimer.start();
            JSONObject json = new JSONObject();
            try {
                json.put("mobile", mobile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            userService.sendVerificationCode(DeviceUtils.getClientId(this), json);
        } else if (id == R.id.register_button) {
            String code = codeEdit.getText().toString().trim();
            // Unlike the code, the password is not trimmed, so leading or trailing spaces are sent
            // as typed.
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
                // The progress dialog stays up until onRegistered or onRegisterError dismisses it.
                showProgress("正在注册...");
                userService.register(mobile, json);
            }
        }
    }

    @Override
    public void onAuthCodeSuccess(AuthCodeBean authCodeBean) {
        // Shows the server's own description of the send.
        Toast.makeText(this, authCodeBean.getDesc(), Toast.LENGTH_SHORT).show();
    }

    /**
     * No code was sent, so the button is free again at once.
     */
    @Override
    public void onAuthCodeError(Throwable e) {
        // CountDownTimer.cancel does not call onFinish, so it is called by hand to end the
        // countdown at once.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        Toast.makeText(this, LoginActivity.errorText(e), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegistered(UserBean userBean) {
        dismissProgress();
        Toast.makeText(this, R.string.register_success, Toast.LENGTH_SHORT).show();
        // Finishes without a result, so the caller learns nothing from the result code.
        finish();
    }

    @Override
    public void onRegisterError(Throwable e) {
        dismissProgress();
        Toast.makeText(this, LoginActivity.errorText(e), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested; cancelling stops ticks from reaching a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
