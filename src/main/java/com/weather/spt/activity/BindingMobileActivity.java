/*
 * Binds a mobile number to a WeChat login: the code button asks UserService for an SMS code and
 * starts a 60-second countdown, and the bind button sends openid, code and client id. This
 * activity registers as UserService's WxRegisterCallback, so the code reply and the login outcome
 * both come back here. A successful bind saves the login through LoginActivity.saveLogin and
 * returns RESULT_OK. A failed code request ends the countdown early, and onDestroy cancels it.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.JsonObject;
import com.weather.spt.bean.LoginUserBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.presenter.WxRegisterCallback;
import com.weather.spt.presenter.UserService;
import com.weather.spt.push.DeviceUtils;

import java.util.HashMap;

/**
 * After a WeChat login that no account knows yet (extra "openid"): a mobile number with its SMS
 * code is bound to the WeChat user, which logs it in. The login screen then loads the user's data.
 */
public class BindingMobileActivity extends BaseActivity implements View.OnClickListener, WxRegisterCallback {

    TextView vcodeButton;
    EditText mobileEdit;
    EditText codeEdit;
    UserService userService;
    /**
     * Created anew for each code request and null until the first one.
     */
    BindingVcodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_mobile);
        vcodeButton = findViewById(R.id.binding_get_code);
        mobileEdit = findViewById(R.id.binding_mobile);
        codeEdit = findViewById(R.id.binding_code);
        vcodeButton.setOnClickListener(this);
        findViewById(R.id.binding_button).setOnClickListener(this);
        findViewById(R.id.binding_back).setOnClickListener(this);

        userService = new UserService();
        userService.setWxRegisterListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click, including back, which ignores it.
        String mobile = mobileEdit.getText().toString().trim();
        if (id == R.id.binding_back) {
            finish();
        } else if (!mobile.matches("1\\d{10}")) {
            Toast.makeText(this, R.string.account_mobile_error, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.binding_get_code) {
            // The button is disabled and restyled before the request; the timer, given this
            // activity, runs 60000 ms with 1000 ms ticks.
            vcodeButton.setClickable(false);
            vcodeButton.setBackgroundResource(R.drawable.vcode_counting_style);
            countDownTimer = new BindingVcodeCountDownTimer(this, 60000, 1000);
            countDownTimer.start();
            JsonObject body = new JsonObject();
            body.addProperty("mobile", mobile);
            userService.sendWxVerificationCode(DeviceUtils.getClientId(this), body);
        } else if (id == R.id.binding_button) {
            String code = codeEdit.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(this, R.string.account_code_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            JsonObject body = new JsonObject();
            // The openid comes from the extra and is null if the extra is missing.
            body.addProperty("openid", getIntent().getStringExtra("openid"));
            body.addProperty("code", code);
            body.addProperty("client_id", DeviceUtils.getClientId(this));
            // Both onLoginSuccess and onLoginError dismiss this dialog.
            showProgress("正在绑定...");
            userService.wxRegister(mobile, body);
        }
    }

    /** The reply of the code request, as a raw map: status 0 means the code was sent. */
    @Override
    public void onWxCodeReply(HashMap<String, Object> map) {
        // Read as Number so that both an Integer and Gson's Double for a JSON number work. A
        // nonzero status cancels the timer and runs its finish step at once. A reply always
        // follows a request, so the timer exists here.
        if (((Number) map.get("status")).intValue() != 0) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        // The server's desc is shown whatever the status; a missing desc is shown as "null".
        Toast.makeText(this, String.valueOf(map.get("desc")), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(LoginUserBean bean) {
        // The user object is null when the response has no data.
        LoginActivity.saveLogin(this, bean.getUser_id(), bean.getToken(), bean.getMobile(),
                bean.getData() == null ? null : bean.getData().getUser());
        dismissProgress();
        // RESULT_OK tells the caller that the user is now logged in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginError(Throwable e) {
        dismissProgress();
        Toast.makeText(this, LoginActivity.errorText(e), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that the timer does not keep ticking after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
