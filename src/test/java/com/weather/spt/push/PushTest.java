/*
 * Drives the app's push handling with broadcasts shaped like those the JPush, MiPush and HMS
 * receivers get, then checks the results on the server from server() and in the app's preferences.
 * A registration-id broadcast leads to a started RegisterPushService intent. Robolectric only
 * records started services, so runRegisterServices runs them by hand. awaitUploaded idles the main
 * looper, runs those services and polls the server's push-client record for the id. Notification
 * clicks are checked through the activity intents they start, which openedTitle and the last test
 * build into real screens. Every server check is keyed on DeviceUtils.getClientId for this app.
 */
package com.weather.spt.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.support.api.push.PushReceiver;
import com.weather.spt.TestApp;
import com.weather.spt.activity.AlertInfoDetailActivity;
import com.weather.spt.activity.CommWebViewActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.app.WeatherApplication;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.event.PushTagResult;
import com.weather.spt.server.StandInServer;
import com.weather.spt.service.ConnectivityReceiver;
import com.weather.spt.service.RegisterPushService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Pushes as the vendor SDKs deliver them: registration ids to upload, and clicks on pushed alerts. */
public class PushTest extends TestApp {

  /**
   * The Robolectric application shared by every test here; broadcasts are sent through it, and its
   * shadow records started services, started activities and registered receivers.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void aRegistrationIdFromEachBrandIsSavedAndUploaded() throws Exception {
    StandInServer server = server();
    // A phone number that changes with the clock, so repeated runs against one server do not
    // collide on an existing user; the remainder gives up to eight digits after the prefix, fewer
    // when it is small, e.g. 1234 gives 1391234.
    String userId = String.valueOf(server.addUser("139" + System.nanoTime() % 100000000, "secret"));
    // The user id that the upload is filed under, and a token that the last assertion requires
    // never to reach the log.
    PrefsUtil.putString("userId", userId, app);
    PrefsUtil.putString("token", "token-not-for-the-log", app);
    // The last area as JSON; province, city and district become the location joined by hyphens,
    // and areaCode becomes last_city_code, as the assertions below expect.
    PrefsUtil.putString("last_area", "{\"province\":\"广东省\",\"cityNmae\":\"深圳市\",\"district\":\"福田区\","
        + "\"areaCode\":\"440304\",\"lat\":\"22.52\",\"lng\":\"114.05\"}", app);

    // Each vendor's id is awaited before the next is sent, so each upload is seen on its own and
    // each later one overwrites the stored id.
    app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
        .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "jpush-id-1"));
    awaitUploaded(server, "jpush-id-1");
    // MiPush delivers its registration as a register command whose first argument is the id.
    MiPushCommandMessage command = new MiPushCommandMessage();
    command.setCommand("register");
    command.setCommandArguments(Collections.singletonList("mi-id-1"));
    app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(PushMessageReceiver.EXTRA_COMMAND, command));
    awaitUploaded(server, "mi-id-1");
    app.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.EXTRA_TOKEN, "hw-token-1"));
    awaitUploaded(server, "hw-token-1");

    // The preference holds only the id received last, here the HMS token.
    assertEquals("hw-token-1", PrefsUtil.getString("PushRegistrationID", app));
    // All three uploads use the same client id, so they land in one record, which is read here as
    // JSON.
    JSONObject stored = new JSONObject(server.pushClient(DeviceUtils.getClientId(app)));
    assertEquals(userId, stored.getString("user_id"));
    assertEquals(WeatherApplication.vendorName, stored.getString("manufactory"));
    assertEquals(Build.MODEL, stored.getString("phone_info"));
    assertEquals("广东省-深圳市-福田区", stored.getString("location"));
    assertEquals("440304", stored.getString("last_city_code"));
    // ShadowLog keeps every log line of the test, so this shows the token was written to none of
    // them.
    assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("token-not-for-the-log")));
  }

  @Test
  public void withoutNetworkTheUploadWaitsForTheNetwork() throws Exception {
    StandInServer server = server();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    PrefsUtil.putBoolean("isLogin", true, app);
    PrefsUtil.putString("userId", String.valueOf(server.addUser("138" + System.nanoTime() % 100000000, "secret")), app);
    // The online network info is kept for later, then the device is made to report no active
    // network.
    ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
    NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    network.setActiveNetworkInfo(null);
    startMain();
    // A second screen binds to the same service while offline: still one receiver waits.
    Robolectric.buildActivity(MainActivity.class).setup();
    // Runs the work that both activity starts posted, so every receiver they register is in place
    // before the count.
    shadowOf(Looper.getMainLooper()).idle();
    // The count covers receivers registered by any component, so it fails if each MainActivity
    // adds its own ConnectivityReceiver.
    assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
        .filter(receiver -> receiver.broadcastReceiver instanceof ConnectivityReceiver).count());
    app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
        .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "jpush-offline"));
    shadowOf(Looper.getMainLooper()).idle();
    runRegisterServices();
    // With no network the service shows a dialog instead of uploading, and its message must be the
    // internet_error string.
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.internet_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // String.valueOf turns a missing record into "null", so this check holds whether or not the
    // server has a record yet.
    assertFalse(String.valueOf(server.pushClient(DeviceUtils.getClientId(app))).contains("jpush-offline"));

    // Restoring the network and sending CONNECTIVITY_ACTION wakes the waiting receiver; the id
    // received offline is then uploaded and the dialog is dismissed.
    network.setActiveNetworkInfo(online);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    awaitUploaded(server, "jpush-offline");
    assertFalse(dialog.isShowing());
  }

  @Test
  public void withoutARegistrationIdTheFailureIsToldOnceAndNothingIsUploaded() throws Exception {
    StandInServer server = server();
    // Registered on the default bus before the service starts, so no result it posts is missed.
    Results results = new Results();
    EventBus.getDefault().register(results);
    // Counts taken first, so the checks compare only against requests made after this point,
    // whatever earlier tests sent.
    int uploads = requestsTo("addOrUpdateClient");
    int logs = server.logs().size();
    // No registration-id broadcast is sent in this test before the service starts.
    RegisterPushService.startPush(app);
    runRegisterServices();
    // The boot log is the service's last step.
    await(() -> server.logs().size() > logs);
    // Exactly one result with code -5 must be posted; a second posting or any other code fails the
    // list comparison.
    assertEquals(Collections.singletonList(-5), results.codes);
    assertEquals(uploads, requestsTo("addOrUpdateClient"));
  }

  /** The push registration results posted on the bus. */
  public static class Results {
    /**
     * Synchronized because the bus can call onResult on the thread that posts, which may not be
     * the test's thread.
     */
    final List<Integer> codes = Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onResult(PushTagResult result) {
      codes.add(result.getResultCode());
    }
  }

  @Test
  public void aClickOnAPushedAlertOpensItsDetailsOrItsPage() throws Exception {
    // A page the server serves; only the MiPush click carries it as url, and only that click is
    // expected to open the web screen.
    String page = server().baseUrl() + "/noschool-images/html/ad_1.html";
    // One alert's fields as a flat JSON object; its icon starts as an http link.
    JSONObject alert = new JSONObject().put("author", "深圳市气象台").put("areaName", "福田区").put("subTitle", "暴雨黄色预警")
        .put("time", "2019-05-09 12:30").put("icon", "http://127.0.0.1/none.png").put("severity", "2")
        .put("category", "11B03").put("areaCode", "440304").put("content", "请注意防范").put("isTK", "0");

    app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
        .putExtra(JPushInterface.EXTRA_EXTRA, alert.toString()).putExtra(JPushInterface.EXTRA_ALERT, "暴雨黄色预警"));
    // The JPush click passes the alert as EXTRA_EXTRA JSON, and the opened alert must carry the
    // icon rewritten from http to https.
    assertEquals("暴雨黄色预警", openedTitle("https://127.0.0.1/none.png"));
    // An icon link that is already secure stays as it is.
    alert.put("icon", "https://127.0.0.1/none.png");
    // HMS delivers the message as an array of single-key objects, one per field, so the alert is
    // reshaped into that form.
    JSONArray huaweiMsg = new JSONArray();
    for (Iterator<String> keys = alert.keys(); keys.hasNext(); ) {
      String key = keys.next();
      huaweiMsg.put(new JSONObject().put(key, alert.get(key)));
    }
    app.sendBroadcast(new Intent(PushReceiver.ACTION_EVENT).putExtra(PushReceiver.EXTRA_EVENT, "NOTIFICATION_OPENED")
        .putExtra("pushMsg", huaweiMsg.toString()));
    assertEquals("暴雨黄色预警", openedTitle("https://127.0.0.1/none.png"));

    // MiPush carries the fields as a string map; adding url makes the click open that page instead
    // of the alert details.
    MiPushMessage message = new MiPushMessage();
    Map<String, String> extra = new HashMap<>();
    for (Iterator<String> keys = alert.keys(); keys.hasNext(); ) {
      String key = keys.next();
      extra.put(key, alert.getString(key));
    }
    extra.put("url", page);
    message.setExtra(extra);
    app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(PushMessageReceiver.EXTRA_MESSAGE, message)
        .putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, PushMessageReceiver.TYPE_NOTIFICATION_CLICKED));
    shadowOf(Looper.getMainLooper()).idle();
    // The web screen is built from the intent the click started, so its title and loaded url come
    // from that intent.
    CommWebViewActivity web = Robolectric.buildActivity(CommWebViewActivity.class, shadowOf(app).getNextStartedActivity())
        .setup().get();
    assertEquals("预警信息", ((TextView) web.findViewById(R.id.comm_web_title)).getText().toString());
    assertEquals(page, shadowOf((WebView) web.findViewById(R.id.comm_web_view)).getLastLoadedUrl());
  }

  /** The title in the first row of the alert detail screen that the click opened, whose alert has this icon. */
  private String openedTitle(String icon) {
    // The broadcast's work is queued on the main looper; idling runs it so that the activity start
    // is recorded.
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertNotNull(opened);
    // Every alert click path checked here must ask for isAttachHttp.
    assertTrue(opened.getBooleanExtra("isAttachHttp", false));
    // alertInfo is a serialized list, and only its first alert is checked.
    assertEquals(icon, ((AlertInfo) ((List<?>) opened.getSerializableExtra("alertInfo")).get(0)).getIcon());
    AlertInfoDetailActivity detail = Robolectric.buildActivity(AlertInfoDetailActivity.class, opened).setup().get();
    // Idles again so the list lays out its rows before row 0 is read.
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = (ListView) detail.findViewById(R.id.alert_detail_list);
    // getChildAt(0) is null when the list drew no rows, so an empty list fails here.
    return ((TextView) list.getChildAt(0).findViewById(R.id.alert_title)).getText().toString();
  }

  /** Runs the registration services the app started, as the system would. */
  private void runRegisterServices() {
    // Drains every recorded service intent in order; intents for other services are consumed too
    // and not run.
    for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
      if (RegisterPushService.class.getName().equals(started.getComponent().getClassName())) {
        // Each intent gets a new service instance, created and then started with flags 0 and start
        // id 1, the first delivery of a fresh service.
        Robolectric.buildService(RegisterPushService.class, started).create().startCommand(0, 1);
      }
    }
  }

  private void awaitUploaded(StandInServer server, String registrationId) throws Exception {
    // Broadcast handling posts to the main looper; idling first lets the receivers start the
    // service that runRegisterServices then runs.
    shadowOf(Looper.getMainLooper()).idle();
    runRegisterServices();
    String clientId = DeviceUtils.getClientId(app);
    // Matches the id as a registration_id JSON field, e.g. "registration_id":"mi-id-1", so the
    // same text under another key does not count.
    await(() -> String.valueOf(server.pushClient(clientId)).contains("\"registration_id\":\"" + registrationId + "\""));
  }
}
