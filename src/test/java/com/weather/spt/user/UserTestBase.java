/*
 * Shared base for tests of the user's screens. logIn registers a random mobile number with the
 * test server and opens the main screen. It then picks "我的" through chooseMore, confirms the
 * dialog that follows and fills in and submits the login screen. chooseMore opens the circle menu
 * if needed, clicks item 4 and picks the entry by text from the list dialog it opens. The main
 * activity and the mobile number stay in fields for subclasses, and the login kept in
 * GlobalCache's static fields is cleared after each test.
 */
package com.weather.spt.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.LoginActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.view.CircleMenuView;

import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** The user's screens as reached from the launcher, after a login on the app's own login screen. */
abstract class UserTestBase extends TestApp {

  MainActivity main;
  String mobile;

  /**
   * Runs after each test, so a user logged in by one test is not still logged in when the next
   * test starts.
   */
  @After
  public void dropLogin() {
    GlobalCache.homeAndChildSchool = null;
    GlobalCache.currentUser = null;
  }

  /** Starts the launcher and logs in a new user through "我的" and the login screen. */
  void logIn() throws Exception {
    // Gives eleven digits, "139" plus a number in 10000000..99999999, so each run most likely gets
    // a new user; e.g. nextInt returning 5 gives 13910000005.
    mobile = "139" + (10000000 + new Random().nextInt(90000000));
    server().addUser(mobile, "secret");
    main = startMain();
    chooseMore("我的");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    LoginActivity login = next(main, LoginActivity.class);
    ((TextView) login.findViewById(R.id.login_mobile)).setText(mobile);
    ((TextView) login.findViewById(R.id.login_password)).setText("secret");
    login.findViewById(R.id.login_button).performClick();
    await(login::isFinishing);
  }

  /** Opens the circle menu's item 4 and picks the entry of the list it opens. */
  void chooseMore(String entry) {
    CircleMenuView menu = (CircleMenuView) main.findViewById(R.id.main_circle_menu);
    // Item 4 is clicked only once the menu is open, so the center button is pressed only when the
    // menu is not already open.
    if (!menu.isOpen()) {
      main.findViewById(R.id.main_circle_center).performClick();
      idle();
    }
    menu.findViewWithTag("4").performClick();
    idle();
    // The latest dialog is the list that item 4 opened; entries are matched against each adapter
    // item's toString.
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (entry.equals(list.getAdapter().getItem(i).toString())) {
        // No row view is passed; the position and the id are both the entry's index.
        list.performItemClick(null, i, i);
        idle();
        return;
      }
    }
    // Fails the test when no entry matches, so a renamed entry is reported instead of the test
    // going on from the wrong screen.
    throw new AssertionError("no entry " + entry);
  }


  static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static void idle() {
    // Runs the main-looper tasks that fall due within the next second of fake time, so posted work
    // and short delays finish before the next step.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
  }
}
