/*
 * Walks the account screens from the launcher's home button against the server from server():
 * registration with the SMS code the server issued, login with a wrong and a right password, a
 * password reset, and logout from the personal page. Each flow fills fields with type(), taps with
 * click() and follows the started screen with next(), then waits on the toast text or on the
 * screen finishing. The login and logout tests also check the isLogin, mobile and token
 * preferences left behind.
 */
package com.weather.spt.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.activity.ForgetPasswordActivity;
import com.weather.spt.activity.LoginActivity;
import com.weather.spt.activity.PersonalActivity;
import com.weather.spt.activity.RegisterActivity;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, reset a password and log out, from the launcher's home button. */
public class AccountTest extends UserTestBase {

  @Test
  public void registerWithTheSmsCodeAndRefuseAWrongOne() throws Exception {
    StandInServer server = server();
    LoginActivity login = openLogin();
    click(login, R.id.login_register);
    RegisterActivity register = next(login, RegisterActivity.class);
    type(register, R.id.register_mobile, "13800000001");
    click(register, R.id.register_get_code);
    // The server records the code it sent for each number, so the test reads it from there.
    await(() -> server.smsCode("13800000001") != null);
    String code = server.smsCode("13800000001");
    type(register, R.id.register_password, "secret1");
    // Any six digits other than the real code: if the server picked 000000 the wrong one is
    // 111111, so the first attempt is always wrong.
    type(register, R.id.register_code, code.equals("000000") ? "111111" : "000000");
    click(register, R.id.register_button);
    await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    type(register, R.id.register_code, code);
    click(register, R.id.register_button);
    await(register::isFinishing);
    // This success toast follows the earlier error toast and is read after the screen has
    // finished.
    assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void logInWithTheRightPasswordAndNotWithAWrongOne() throws Exception {
    server().addUser("13800000002", "secret2");
    LoginActivity login = openLogin();
    submit(login, "13800000002", "wrong");
    await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    submit(login, "13800000002", "secret2");
    await(login::isFinishing);
    // A successful login stores the session in preferences and fills the home-and-children bean in
    // GlobalCache.
    assertTrue(PrefsUtil.getBoolean("isLogin", false, login));
    assertEquals("13800000002", PrefsUtil.getString("mobile", login));
    assertNotNull(PrefsUtil.getString("token", login));
    assertNotNull(GlobalCache.homeAndChildSchool.getData().getHome());
  }

  @Test
  public void resetAForgottenPasswordThenLogInWithTheNewOne() throws Exception {
    StandInServer server = server();
    server.addUser("13800000003", "old-secret");
    LoginActivity login = openLogin();
    click(login, R.id.login_forget);
    ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
    type(forget, R.id.forget_mobile, "13800000003");
    click(forget, R.id.forget_get_code);
    await(() -> server.smsCode("13800000003") != null);
    type(forget, R.id.forget_code, server.smsCode("13800000003"));
    type(forget, R.id.forget_password, "new-secret");
    click(forget, R.id.forget_button);
    await(forget::isFinishing);
    // The login screen is still open beneath the reset screen, so the new password is tried on it.
    submit(login, "13800000003", "new-secret");
    await(login::isFinishing);
    assertTrue(PrefsUtil.getBoolean("isLogin", false, login));
  }

  @Test
  public void logOutThenTheHomeAndChildrenButtonsAskToLogInAgain() throws Exception {
    logIn();
    chooseMore("我的");
    PersonalActivity personal = next(main, PersonalActivity.class);
    // Counted first, so exactly one logout request must be added by this test.
    int logouts = requestsTo("user/logout");
    click(personal, R.id.personal_logout);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(personal::isFinishing);
    assertEquals(logouts + 1, requestsTo("user/logout"));
    assertFalse(PrefsUtil.getBoolean("isLogin", true, main));
    // After logout both buttons must lead to login; next() takes each started login intent, so the
    // second button is checked on its own.
    for (int button : new int[] {R.id.home_place_button, R.id.home_children_button}) {
      click(main, button);
      assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
      next(main, LoginActivity.class);
    }
  }

  /** Starts the launcher and taps the home button, which asks a logged-out user to log in. */
  LoginActivity openLogin() throws Exception {
    main = startMain();
    // The home button is looked up only once the home page has been laid out.
    await(() -> main.findViewById(R.id.home_place_button) != null);
    click(main, R.id.home_place_button);
    // A fresh start is logged out, so the home button answers with the login prompt.
    assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    return next(main, LoginActivity.class);
  }

  /**
   * Both fields are filled before the tap, so the login reads the values just typed.
   */
  static void submit(LoginActivity login, String mobile, String password) {
    type(login, R.id.login_mobile, mobile);
    type(login, R.id.login_password, password);
    click(login, R.id.login_button);
  }

  /**
   * Sets the text directly, which works for TextView and for its EditText subclass alike.
   */
  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }
}
