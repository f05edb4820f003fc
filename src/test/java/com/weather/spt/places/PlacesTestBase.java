/*
 * Holds the driving code the places tests share: it makes a user on the server and stores the
 * login in prefs, seeds and reads server-side areas through the Retrofit APIs, and walks the
 * launcher's circle menu into the place manager. Views are read only after idle() runs the main
 * looper, and row() and openPlaceManager() poll with await until the data shows. main is the
 * launcher that pageNames() and currentPage() read; tests assign it, and dropLogin clears the
 * static login caches after each test.
 */
package com.weather.spt.places;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.adapter.WeatherAdapter;
import com.weather.spt.api.UserApi;
import com.weather.spt.api.UserAreaApi;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.db.Area;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The places screens as a user reaches them: the launcher's menu, then screen after screen. */
abstract class PlacesTestBase extends TestApp {

  /**
   * The Application Robolectric built for the test; prefs, system services and broadcasts go
   * through it.
   */
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * Null until a test or openPlaceManager starts the launcher.
   */
  MainActivity main;

  @After
  public void dropLogin() {
    // These statics outlive the test, so without this a login would leak into the next test.
    GlobalCache.homeAndChildSchool = null;
    GlobalCache.currentUser = null;
  }

  /** A user made on the server and logged in there, with the prefs the login writes; its id. */
  String logIn() throws Exception {
    // nextInt(90000000) plus 10000000 lies from 10000000 to 99999999, always eight digits, so the
    // mobile is always eleven digits.
    String mobile = "137" + (10000000 + new Random().nextInt(90000000));
    String userId = String.valueOf(server().addUser(mobile, "secret"));
    JSONObject body = new JSONObject().put("password", "secret").put("client_id", DeviceUtils.getClientId(app));
    JSONObject login = RetrofitClients.getPlatformRetrofit().create(UserApi.class).login(mobile, body).toBlocking().first();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    // Prefs are written only after the login call returns, so a failed login throws before any is
    // set.
    PrefsUtil.putBoolean("isLogin", true, app);
    PrefsUtil.putString("userId", userId, app);
    PrefsUtil.putString("token", login.getString("token"), app);
    PrefsUtil.putString("mobile", mobile, app);
    PrefsUtil.putString("clientId", DeviceUtils.getClientId(app), app);
    return userId;
  }

  /** The area codes the server keeps for the user. */
  static List<String> serverAreas(String userId) {
    JSONObject answer = RetrofitClients.getBackupShortRetrofit().create(UserAreaApi.class)
        .queryUserAreaById(userId).toBlocking().first();
    List<String> codes = new ArrayList<>();
    // optJSONArray gives null when the reply has no list, and the loop then yields an empty list.
    JSONArray list = answer.optJSONArray("list");
    for (int i = 0; list != null && i < list.length(); i++) {
      codes.add(list.optJSONObject(i).optString("area_code"));
    }
    return codes;
  }

  /** Saves an area for the user on the server, as another device would; its id there. */
  int addOnServer(String userId, String areaCode) throws Exception {
    JSONObject body = new JSONObject().put("area_code", areaCode).put("user_id", userId).put("id", 0);
    // The body carries id 0 and the reply's id is returned, the value deleteOnServer takes.
    return RetrofitClients.getBackupShortRetrofit().create(UserAreaApi.class)
        .addUserArea("other-device", body).toBlocking().first().getInt("id");
  }

  static void deleteOnServer(int id) {
    RetrofitClients.getBackupShortRetrofit().create(UserAreaApi.class).deleteUserArea(id).toBlocking().first();
  }

  int pageCount() {
    return ((ViewPager) main.findViewById(R.id.main_view_pager)).getAdapter().getCount();
  }

  /** Runs the main looper 100 ms on, so that posted work and a layout pass get done. */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** Starts the launcher (unless started) and opens the place manager from its menu: centre, "more", 地点管理. */
  EditPlaceActivity openPlaceManager() throws Exception {
    if (main == null) {
      main = startMain();
    }
    // Idles even when main already existed, so pending layout is done before the menu is searched.
    idle();
    ViewGroup menu = (ViewGroup) main.findViewById(R.id.main_circle_menu);
    menu.findViewWithTag("0").performClick();
    idle();
    menu.findViewWithTag("4").performClick();
    // Five passes give the menu 500 ms of looper time before the dialog is read.
    for (int i = 0; i < 5; i++) {
      idle();
    }
    ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; i < items.getCount(); i++) {
      // The row is found by its text, not its position.
      if ("地点管理".equals(items.getItemAtPosition(i))) {
        shadowOf(items).performItemClick(i);
      }
    }
    EditPlaceActivity places = next(main, EditPlaceActivity.class);
    // Returns only once the grid has rows, so callers can index the names at once.
    await(() -> placeNames(places).size() > 0);
    return places;
  }


  /** The names under the place manager's rows: 家, 小孩, 城市 for empty slots. */
  static List<String> placeNames(EditPlaceActivity places) {
    idle();
    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    List<String> names = new ArrayList<>();
    // Only rows the grid has laid out as children are counted.
    for (int i = 0; i < grid.getChildCount(); i++) {
      names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString());
    }
    return names;
  }

  static View placeRow(EditPlaceActivity places, String name) {
    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    // An unknown name gives index -1, and getChildAt then returns null.
    return grid.getChildAt(placeNames(places).indexOf(name));
  }

  static void tapPlace(EditPlaceActivity places, String name) {
    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    shadowOf(grid).performItemClick(placeNames(places).indexOf(name));
    idle();
  }

  /** The row of a list that shows this text, once it is there. */
  static View row(Activity activity, int listId, String text) throws Exception {
    RecyclerView list = (RecyclerView) activity.findViewById(listId);
    // A one-slot array lets the lambda store its find, since captured locals must be effectively
    // final.
    View[] found = new View[1];
    await(() -> {
      idle();
      for (int i = 0; i < list.getChildCount(); i++) {
        // With several matching rows, the last one wins.
        if (hasText(list.getChildAt(i), text)) {
          found[0] = list.getChildAt(i);
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  private static boolean hasText(View view, String text) {
    if (view instanceof TextView) {
      // contentEquals compares against any CharSequence, styled text included.
      return text.contentEquals(((TextView) view).getText());
    }
    // Nested layouts are searched depth first; a view that is neither TextView nor ViewGroup gives
    // false.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (hasText(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  /** The names of the home screen's pages, read page by page. */
  List<String> pageNames() {
    List<String> names = new ArrayList<>();
    ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
    // Only the current page's view is read, so each page is made current in turn and the start
    // page restored after.
    int current = pager.getCurrentItem();
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      // false skips the scroll animation, so the move is immediate.
      pager.setCurrentItem(i, false);
      idle();
      names.add(currentPageName());
    }
    pager.setCurrentItem(current, false);
    idle();
    return names;
  }

  String currentPageName() {
    return ((TextView) currentPage().findViewById(R.id.home_area_name)).getText().toString();
  }

  View currentPage() {
    ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
    return ((WeatherAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
  }

  static Area area(String code, String name, int cid) {
    Area area = new Area();
    area.setAreaCode(code);
    area.setName(name);
    area.setCid(cid);
    return area;
  }
}
