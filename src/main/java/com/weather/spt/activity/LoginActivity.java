/*
 * Handles password login and WeChat login, which share one follow-up. Password login checks the
 * inputs and calls LoginService.login. WeChat login sends a SendAuth request through the shared
 * wxApi and continues in loginWithWx, which calls wxLogin. A successful login by either route, or
 * an OK return from BindingMobileActivity, leads to loadHomes, and its reply, or an empty result
 * on failure, is cached before the screen closes. The progress shown for a request is dismissed on
 * each error path and in onSchoolLoaded. errorText is also used by other screens of this package.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.app.WeatherApplication;
import com.weather.spt.bean.LoginUserBean;
import com.weather.spt.bean.WXLoginBean;
import com.weather.spt.bean.UserBean;
import com.weather.spt.bean.UserHomeAndChildSchool;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.net.api.ApiException;
import com.weather.spt.presenter.LoginCallback;
import com.weather.spt.presenter.LoginService;
import com.weather.spt.presenter.SchoolListener;
import com.weather.spt.presenter.UserChildPresenter;
import com.weather.spt.presenter.WxLoginCallback;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with mobile and password, or with WeChat. A logged-in user is stored in the prefs and in
 * GlobalCache, then the user's homes and children are loaded before the screen closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginCallback,
        WxLoginCallback, SchoolListener {

    /**
     * Request code for BindingMobileActivity, checked in onActivityResult.
     */
    static final int REQUEST_BINDING = 1201;

    EditText mobileEdit;
    EditText passwordEdit;
    LoginService loginService;
    UserChildPresenter homePresenter;
    /**
     * The openid of the current WeChat attempt, handed to the binding screen if the account is not
     * bound.
     */
    String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileEdit = findViewById(R.id.login_mobile);
        passwordEdit = findViewById(R.id.login_password);
        findViewById(R.id.login_back).setOnClickListener(this);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
        findViewById(R.id.login_wx).setOnClickListener(this);

        loginService = new LoginService();
        loginService.setCallback(this);
        loginService.setWxLoginListener(this);
        homePresenter = new UserChildPresenter();
        homePresenter.setQueryListener(this);

        // Runtime permissions exist from API 23 on. 1292 is what getDeniedPermissions receives,
        // while 129 is the request code checked in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = DeviceUtils.getDeniedPermissions(this, 1292);
            if (permissions.size() > 0) {
                // toArray with an array of the right size fills and returns that array.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 129);
            }
        }
    }

    /**
     * A permission still denied: the dialog asks again (LoginPermissionListener) or closes the
     * screen (LoginFinishListener).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The denied list is checked again instead of reading grantResults, so the dialog appears
        // while any permission is still missing.
        if (requestCode == 129 && DeviceUtils.getDeniedPermissions(this, 1292).size() > 0) {
            // Not cancelable, so the user must pick one of the two buttons.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.login_permission_tips)
                    .setCancelable(false)
                    .setPositiveButton(R.string.login_permission_grant, new LoginPermissionListener(this))
                    .setNegativeButton(R.string.cancel, new LoginFinishListener(this))
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_back) {
            finish();
        } else if (id == R.id.login_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.login_forget) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (id == R.id.login_wx) {
            // Without WeChat installed, no request is sent.
            if (!WeatherApplication.wxApi.isWXAppInstalled()) {
                Toast.makeText(this, R.string.login_wx_missing, Toast.LENGTH_SHORT).show();
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value travels with the request and comes back in the SDK's reply. Login
            // resumes only when loginWithWx is called with an openid.
            req.state = "login";
            WeatherApplication.wxApi.sendReq(req);
        } else if (id == R.id.login_button) {
            String mobile = mobileEdit.getText().toString().trim();
            // The password is not trimmed. The mobile must be a 1 followed by ten more digits.
            String password = passwordEdit.getText().toString();
            if (!mobile.matches("1\\d{10}")) {
                Toast.makeText(this, R.string.account_mobile_error, Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(this, R.string.account_password_empty, Toast.LENGTH_SHORT).show();
            } else {
                // The mobile goes as its own argument, and the body carries password and client
                // id.
                JSONObject json = new JSONObject();
                try {
                    json.put("password", password);
                    json.put("client_id", DeviceUtils.getClientId(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The progress stays up through the homes load and is closed in onSchoolLoaded or
                // onLoginError.
                showProgress("正在登录...");
                loginService.login(mobile, json);
            }
        }
    }

    /**
     * The step after WeChat sign-in has given the user's openid: a bound WeChat logs in, any other
     * goes on to BindingMobileActivity.
     */
    void loginWithWx(String openid) {
        this.openid = openid;
        // A Gson JsonObject is used here, unlike the org.json body of password login.
        JsonObject body = new JsonObject();
        body.addProperty("openid", openid);
        body.addProperty("client_id", DeviceUtils.getClientId(this));
        showProgress("正在登录...");
        loginService.wxLogin(body);
    }

    @Override
    public void onLogin(LoginUserBean bean) {
        // A null data section saves a null user, and saveLogin then stores a UserBean with no user
        // info or photo.
        saveLogin(this, bean.getUser_id(), bean.getToken(), bean.getMobile(),
                bean.getData() == null ? null : bean.getData().getUser());
        loadHomes();
    }

    @Override
    public void onLoginError(Throwable throwable) {
        dismissProgress();
        Toast.makeText(this, errorText(throwable), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWxLogin(WXLoginBean bean) {
        // Status 0 is the logged-in reply. Every other value opens the binding screen with the
        // saved openid.
        if (bean.getStatus() == 0) {
            saveLogin(this, bean.getUser_id(), bean.getToken(), bean.getMobile(),
                    bean.getData() == null ? null : bean.getData().getUser());
            loadHomes();
        } else {
            dismissProgress();
            Intent intent = new Intent(this, BindingMobileActivity.class);
            intent.putExtra("openid", openid);
            // The result returns in onActivityResult.
            startActivityForResult(intent, REQUEST_BINDING);
        }
    }

    @Override
    public void onWxLoginError(Throwable throwable) {
        // Handled the same as a password-login failure.
        onLoginError(throwable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues, and a cancelled binding leaves the screen open. loadHomes
        // reads userId and token from the prefs, so they must already be stored when the binding
        // screen returns OK.
        if (requestCode == REQUEST_BINDING && resultCode == RESULT_OK) {
            showProgress("正在登录...");
            loadHomes();
        }
    }

    void loadHomes() {
        // User id and token come from the prefs rather than the reply, so saveLogin must run
        // first, as it does in onLogin and onWxLogin.
        homePresenter.queryHomesAndChildren(PrefsUtil.getString("userId", this), DeviceUtils.getClientId(this),
                PrefsUtil.getString("token", this));
    }

    @Override
    public void onSchoolLoaded(UserHomeAndChildSchool school) {
        // Both the in-memory cache and the pref are set, and MainActivity reads
        // "HomeAndSchoolBean" back when its cache is empty.
        GlobalCache.homeAndChildSchool = school;
        PrefsUtil.putString("HomeAndSchoolBean", new Gson().toJson(school), this);
        dismissProgress();
        Toast.makeText(this, R.string.login_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The login holds; the homes and children stay empty until the next load.
     */
    @Override
    public void onSchoolError(Throwable throwable) {
        // An empty DataBean instead of null keeps getData from returning null. Going through
        // onSchoolLoaded dismisses the progress and closes the screen as on success.
        UserHomeAndChildSchool school = new UserHomeAndChildSchool();
        school.setData(new UserHomeAndChildSchool.DataBean());
        onSchoolLoaded(school);
    }

    /**
     * Stores the logged-in user where the rest of the app reads it: the prefs and
     * GlobalCache.currentUser.
     */
    static void saveLogin(Context context, int userId, String token, String mobile,
                          WXLoginBean.DataBean.UserBean user) {
        // A new UserBean replaces any previous currentUser.
        UserBean userBean = new UserBean();
        userBean.setUser_info(user);
        if (user != null) {
            userBean.setPhoto(user.getPhoto());
        }
        GlobalCache.currentUser = userBean;
        // The id is stored as text, so 42 becomes "42", which loadHomes reads back.
        PrefsUtil.putString("userId", String.valueOf(userId), context);
        PrefsUtil.putString("token", token, context);
        PrefsUtil.putString("mobile", mobile, context);
        PrefsUtil.putString("clientId", DeviceUtils.getClientId(context), context);
        PrefsUtil.putString("UserBean", new Gson().toJson(userBean, UserBean.class), context);
        // isLogin is written last, after the other keys.
        PrefsUtil.putBoolean("isLogin", true, context);
    }

    /**
     * The server's desc for a refused request (an ApiException carries the whole reply), else a
     * network message.
     */
    static String errorText(Throwable throwable) {
        // The message is parsed as JSON. If it is not JSON or has no desc, the raw message is
        // returned instead.
        if (throwable instanceof ApiException) {
            try {
                return new JSONObject(throwable.getMessage()).getString("desc");
            } catch (JSONException e) {
                return throwable.getMessage();
            }
        }
        return "网络连接失败，请检查网络";
    }
}
