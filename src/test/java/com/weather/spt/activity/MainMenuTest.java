/*
 * Drives MainActivity's circle menu under Robolectric. Each test starts the home screen with
 * startMain, then taps or drags menu items found by their view tags and checks the dialogs,
 * toasts, started activities, preferences and database rows that follow. idle advances the main
 * looper's clock, and await waits on a condition for work that ends later. server() sets what the
 * test server answers and counts its requests. chooseMore is the shared way into the list dialog
 * of menu item 4. logIn finishes the login screen that a refused action has just started, so it
 * must run right after that action.
 */
package com.weather.spt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weather.spt.TestApp;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.db.Area;
import com.weather.spt.db.OperationDB;
import com.weather.spt.push.PrefsUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's circle menu, its dialogs and the home button, from the launcher. */
public class MainMenuTest extends TestApp {

  @Test
  public void dragTheMenuToTheAlmanacAndItOpens() throws Exception {
    MainActivity main = startMain();
    // Tapping the center opens the ring; 100 ms of looper time lets the items reach their places
    // before their positions are read.
    main.findViewById(R.id.main_circle_center).performClick();
    idle(100);
    View almanac = main.menuView.findViewWithTag("5");
    assertEquals(View.VISIBLE, almanac.getVisibility());

    // From the almanac's place (upper left) 50 degrees clockwise; the ring snaps to the top.
    float cx = main.menuView.getWidth() / 2f;
    float cy = main.menuView.getHeight() / 2f;
    // The distance from the ring's center to the almanac's center, so that every drag point stays
    // on the circle that item sits on.
    double radius = Math.hypot(almanac.getX() + almanac.getWidth() / 2f - cx, almanac.getY() + almanac.getHeight() / 2f - cy);
    long down = SystemClock.uptimeMillis();
    // Screen y grows downward, so 210 degrees is upper left, 270 is straight up and rising angles
    // turn clockwise. The loop sends DOWN at 210, then MOVE at 220, 230, 240, 250 and 260: six
    // events in one gesture.
    for (int angle = 210, action = MotionEvent.ACTION_DOWN; angle <= 260; angle += 10, action = MotionEvent.ACTION_MOVE) {
      touch(main, down, action, cx + radius * Math.cos(Math.toRadians(angle)), cy + radius * Math.sin(Math.toRadians(angle)));
    }
    // The UP lands at 270 degrees, directly above the center. One second lets the snap finish and
    // the tapped item launch its screen.
    touch(main, down, MotionEvent.ACTION_UP, cx, cy - radius);
    idle(1000);
    // A smaller y than item "1" means the almanac now sits above it, at the top.
    assertTrue(almanac.getY() < main.menuView.findViewWithTag("1").getY());
    assertEquals(AlmanacActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void theTyphoonItemShowsOnlyWhileTheServerReportsATyphoon() throws Exception {
    // The status is set before startMain, so the menu's first load already sees it.
    server().setTyphoonStatus(1);
    MainActivity stormy = startMain();
    stormy.toggleMenu();
    await(() -> stormy.menuView.findViewWithTag("6").getVisibility() == View.VISIBLE);

    server().setTyphoonStatus(0);
    MainActivity calm = startMain();
    calm.toggleMenu();
    // Waiting for the refresh to end makes sure the answer was handled; checking GONE earlier
    // could pass before anything loaded.
    await(() -> !GlobalCache.isRefreshing);
    assertEquals(View.GONE, calm.menuView.findViewWithTag("6").getVisibility());
  }

  @Test
  public void aManualUpdateCheckShowsTheLatestVersionOrTheUpdateDialog() throws Exception {
    MainActivity main = startMain();
    // With the package's own version code, the check ends in the up-to-date toast.
    chooseMore(main, "检查更新");
    await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

    Application app = RuntimeEnvironment.getApplication();
    // Lowering the installed versionCode to 0 in the shadow package manager is what turns the
    // second check into the update dialog with the 立即更新 button.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
    chooseMore(main, "检查更新");
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
        && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("立即更新"));
  }

  @Test
  public void sharingToWeChatReportsItIsNotInstalled() throws Exception {
    MainActivity main = startMain();
    chooseMore(main, "分享");
    // The board opened by 分享 is reached through ShareAction.shownBoard; choosing WEIXIN on a
    // device without that app gives the not-installed toast.
    ShareAction.shownBoard.choose(SHARE_MEDIA.WEIXIN);
    assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void clearingTheCacheLogsOutAndEmptiesThePlaceDatabase() throws Exception {
    MainActivity main = startMain();
    // While logged out, 我的 asks through a dialog; confirming it starts the login screen that logIn
    // then completes.
    chooseMore(main, "我的");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    logIn(main, "13800000051");
    Area area = new Area();
    area.setAreaCode("440300");
    area.setName("深圳");
    // The area is written straight to the place database; places() reads it back and waits,
    // because the read reports through a callback.
    new OperationDB(null).addAreaItem(area, false);
    await(() -> places().size() == 1);

    chooseMore(main, "清除缓存");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // 3.5 s of looper time lets the clearing finish before its toast is read.
    idle(3500);
    assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
    // The default is true, so only an explicit false stored by the clearing passes.
    assertFalse(PrefsUtil.getBoolean("isLogin", true, main));
    await(() -> places().isEmpty());
  }

  @Test
  public void reloadAsksTheServerAgainForEveryPageAndCancelChangesNothing() throws Exception {
    List<Area> saved = new ArrayList<>();
    for (String[] city : new String[][] {{"440111", "白云区"}, {"440300", "深圳"}}) {
      Area area = new Area();
      area.setAreaCode(city[0]);
      area.setName(city[1]);
      saved.add(area);
    }
    // Two saved places are written as JSON before startMain, so pages 1 and 2 of the pager belong
    // to them.
    PrefsUtil.putString("userLocalData", new Gson().toJson(saved), RuntimeEnvironment.getApplication());
    MainActivity main = startMain();
    // Page 2 is next to page 1, so the pager builds its fragment too; both show the first
    // temperatures, 33 and 29.
    main.viewPager.setCurrentItem(1);
    await(() -> "33".equals(temperature(main, 1)) && "29".equals(temperature(main, 2)));
    // Later answers carry 24.1, which the pages show as "24".
    server().setLiveTemperature("24.1");
    int before = requestsTo("servletcityweatherall4");

    chooseMore(main, "刷新");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(1000);
    assertEquals(before, requestsTo("servletcityweatherall4"));
    assertEquals("33", temperature(main, 1));

    chooseMore(main, "刷新");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Page 2 going from 29 to 24 as well proves that every page asked the server again, not only
    // the one on screen.
    await(() -> "24".equals(temperature(main, 1)));
    main.viewPager.setCurrentItem(2);
    await(() -> "24".equals(temperature(main, 2)));
  }

  /**
   * Returns "" while the page's fragment has no view yet, so await keeps waiting instead of
   * failing on a null view.
   */
  private static String temperature(MainActivity main, int page) {
    View view = ((Fragment) main.weatherAdapter.getItem(page)).getView();
    return view == null ? "" : ((TextView) view.findViewById(R.id.home_temperature)).getText().toString();
  }

  @Test
  public void theHomeButtonAsksToLogInThenOpensThePlaceManagerWithoutAHome() throws Exception {
    MainActivity main = startMain();
    await(() -> ((Fragment) main.weatherAdapter.getItem(0)).getView() != null);
    View home = ((Fragment) main.weatherAdapter.getItem(0)).getView().findViewById(R.id.home_place_button);
    // The first tap, while logged out, toasts and starts the login screen that logIn consumes.
    home.performClick();
    assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    logIn(main, "13800000052");

    // The new user has no home place, so the second tap toasts and sends the user to
    // EditPlaceActivity.
    home.performClick();
    assertEquals("请先添加家", ShadowToast.getTextOfLatestToast());
    assertEquals(EditPlaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /** Logs in on the login screen that main started last, as a new user without places. */
  private static void logIn(MainActivity main, String mobile) throws Exception {
    // The user is added on the server first, so the login below can succeed. The login screen is
    // built from the very intent main started.
    server().addUser(mobile, "secret");
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    ((TextView) login.findViewById(R.id.login_mobile)).setText(mobile);
    ((TextView) login.findViewById(R.id.login_password)).setText("secret");
    login.findViewById(R.id.login_button).performClick();
    // The login screen finishing is taken as the sign that the login went through.
    await(login::isFinishing);
  }

  /** Opens the menu, taps item 4 (it turns to the top) and picks the entry of the list it opens. */
  private static void chooseMore(MainActivity main, String entry) {
    // The ring is opened only when closed, because another tap on the center would close it.
    if (!main.menuView.isOpen()) {
      main.findViewById(R.id.main_circle_center).performClick();
      idle(100);
    }
    main.menuView.findViewWithTag("4").performClick();
    // One second for item 4 to turn to the top and for its dialog to appear.
    idle(1000);
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (entry.equals(list.getAdapter().getItem(i).toString())) {
        // The entry is matched by its item's toString; the click passes no view and uses the
        // position as the id.
        list.performItemClick(null, i, i);
        idle(100);
        return;
      }
    }
    // Fails the test and names the missing entry.
    throw new AssertionError("no entry " + entry);
  }

  private static void touch(MainActivity main, long downTime, int action, double x, double y) {
    // Every event of one gesture shares downTime, while eventTime is the current uptime. The event
    // is recycled once it has been dispatched.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, (float) x, (float) y, 0);
    main.menuView.dispatchTouchEvent(event);
    event.recycle();
  }

  private static void idle(long millis) {
    // Runs every main-looper task that falls due within the span and moves the Robolectric clock
    // forward by it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static List<Area> places() throws Exception {
    List<List<Area>> result = new ArrayList<>();
    // selectAreaItem hands its rows to the callback; the first list delivered is the one returned.
    new OperationDB(result::add).selectAreaItem(true);
    await(() -> !result.isEmpty());
    return result.get(0);
  }
}
