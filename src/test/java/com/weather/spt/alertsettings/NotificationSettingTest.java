/*
 * Tests NotificationSettingActivity and supplies helpers for the other alert settings tests. logIn
 * writes the login preferences for a user newly added on the server, and seed posts an alert area
 * for that user through AlarmSettingApi and waits for the answer. open builds the screen and waits
 * until its loading view is hidden and the list shows the expected number of rows. Switch changes
 * are checked by opening a fresh screen, so what counts is what the server kept. With isLogin
 * false, both switches refuse, show a notice and stay checked.
 */
package com.weather.spt.alertsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.NotificationSettingActivity;
import com.weather.spt.api.AlarmSettingApi;
import com.weather.spt.bean.WarningInformationAdd;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.Collections;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The alert settings screen: the user's alert areas, their switches and deleting one. */
public class NotificationSettingTest extends TestApp {

  @Test
  public void listsTheUsersAlertAreasWithTheMasterSwitch() throws Exception {
    String userId = logIn(true);
    seed(userId, "440106", "广州-天河区");
    seed(userId, "440305", "深圳-南山区");
    NotificationSettingActivity settings = open(2);
    assertEquals("广州-天河区", rowText(settings, 0));
    assertEquals("深圳-南山区", rowText(settings, 1));
    assertTrue(masterSwitch(settings).isChecked());
  }

  @Test
  public void switchesTurnedOffAndOnAreKeptByTheServer() throws Exception {
    seed(logIn(true), "440106", "广州-天河区");
    NotificationSettingActivity settings = open(1);
    rowSwitch(settings, 0).performClick();
    // Each change is saved over the network, so the test waits for the loading view to hide before
    // the next step, keeping requests from overlapping.
    await(() -> !rowSwitch(settings, 0).isChecked() && settingsLoaded(settings));
    masterSwitch(settings).performClick();
    // Turning the master switch off disables the row switches, which is how its change is
    // observed.
    await(() -> !rowSwitch(settings, 0).isEnabled() && settingsLoaded(settings));

    NotificationSettingActivity reopened = open(1);
    assertFalse(masterSwitch(reopened).isChecked());
    assertFalse(rowSwitch(reopened, 0).isChecked());
    masterSwitch(reopened).performClick();
    // Turning the master back on enables the row again, and only then can the row switch be turned
    // on.
    await(() -> rowSwitch(reopened, 0).isEnabled() && settingsLoaded(reopened));
    rowSwitch(reopened, 0).performClick();
    await(() -> settingsLoaded(reopened));

    NotificationSettingActivity again = open(1);
    assertTrue(masterSwitch(again).isChecked());
    assertTrue(rowSwitch(again, 0).isChecked());
  }

  @Test
  public void deletesAnAreaAfterTheConfirmation() throws Exception {
    String userId = logIn(true);
    seed(userId, "440106", "广州-天河区");
    seed(userId, "440305", "深圳-南山区");
    NotificationSettingActivity settings = open(2);
    ListView list = (ListView) settings.findViewById(R.id.notification_list);
    // The long-click listener is called directly; it shows the confirmation dialog whose positive
    // button deletes the row.
    list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> list.getAdapter().getCount() == 1 && settingsLoaded(settings));

    NotificationSettingActivity reopened = open(1);
    assertEquals("深圳-南山区", rowText(reopened, 0));
  }

  @Test
  public void whenLoggedOutTheSwitchesRefuseWithTheNotice() throws Exception {
    seed(logIn(false), "440106", "广州-天河区");
    NotificationSettingActivity settings = open(1);
    masterSwitch(settings).performClick();
    assertEquals("旧用户需要登录后才能修改设置！", ShadowToast.getTextOfLatestToast());
    assertTrue(masterSwitch(settings).isChecked());
    // Clearing the toasts keeps the second check from passing on the first notice.
    ShadowToast.reset();
    rowSwitch(settings, 0).performClick();
    assertEquals("旧用户需要登录后才能修改设置！", ShadowToast.getTextOfLatestToast());
    assertTrue(rowSwitch(settings, 0).isChecked());
  }

  /** Sets the prefs that logging in writes (isLogin as given) for a new user on the server; returns its id. */
  static String logIn(boolean isLogin) throws Exception {
    // nextInt(90000000) plus 10000000 gives 10000000 to 99999999, so each mobile is "139" followed
    // by eight digits.
    String mobile = "139" + (10000000 + new Random().nextInt(90000000));
    String userId = String.valueOf(server().addUser(mobile, "secret"));
    Application app = RuntimeEnvironment.getApplication();
    // Grants whatever DeviceUtils reports as denied for that request code before the client id is
    // read below.
    shadowOf(app).grantPermissions(DeviceUtils.getDeniedPermissions(app, 1292).toArray(new String[0]));
    PrefsUtil.putBoolean("isLogin", isLogin, app);
    PrefsUtil.putString("userId", userId, app);
    PrefsUtil.putString("token", "token-" + userId, app);
    PrefsUtil.putString("mobile", mobile, app);
    // The stored client id is the same one seed sends, which ties seeded areas to this device.
    PrefsUtil.putString("clientId", DeviceUtils.getClientId(app), app);
    return userId;
  }

  /** Adds an alert area with 暴雨 from level 1 for the user on this device, as the app does. */
  static void seed(String userId, String areaCode, String areaName) throws Exception {
    WarningInformationAdd.WeatherBean weather = new WarningInformationAdd.WeatherBean();
    weather.setWeather_type("暴雨");
    weather.setWeather_level("1");
    WarningInformationAdd add = new WarningInformationAdd();
    add.setApp_type(2);
    add.setArea_code(areaCode);
    add.setArea_name(areaName);
    add.setClient_id(DeviceUtils.getClientId(RuntimeEnvironment.getApplication()));
    add.setWeather(Collections.singletonList(weather));
    // execute runs the call synchronously on the test thread; a status of 0 in the body is
    // required before the test goes on.
    assertEquals(0, RetrofitClients.getGsonRetrofit().create(AlarmSettingApi.class)
        .addAlarmSettings(userId, Collections.singletonList(add)).execute().body().getStatus());
  }

  /** Opens the settings screen and waits for this many areas. */
  static NotificationSettingActivity open(int areas) throws Exception {
    NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
    // The row count is the ListView's child count, so the wait also covers the rows being laid
    // out.
    await(() -> settingsLoaded(settings) && rowCount(settings) == areas);
    return settings;
  }

  static boolean settingsLoaded(NotificationSettingActivity settings) {
    // isShown is also false when an ancestor of the loading view is hidden.
    return !settings.findViewById(R.id.notification_loading).isShown();
  }

  static CompoundButton masterSwitch(NotificationSettingActivity settings) {
    return (CompoundButton) settings.findViewById(R.id.notification_alarm_switch);
  }

  static CompoundButton rowSwitch(NotificationSettingActivity settings, int row) {
    ListView list = (ListView) settings.findViewById(R.id.notification_list);
    // getChildAt counts only laid-out rows, which for these one- and two-row lists are all of
    // them.
    return (CompoundButton) list.getChildAt(row).findViewById(R.id.notification_switch);
  }

  static int rowCount(NotificationSettingActivity settings) {
    return ((ListView) settings.findViewById(R.id.notification_list)).getChildCount();
  }

  static String rowText(NotificationSettingActivity settings, int row) {
    ListView list = (ListView) settings.findViewById(R.id.notification_list);
    return ((TextView) list.getChildAt(row).findViewById(R.id.item_content)).getText().toString();
  }
}
