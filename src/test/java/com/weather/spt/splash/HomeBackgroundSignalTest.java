/*
 * Starts MainActivity against the server from server() and waits for two pieces of home-screen
 * state that the server drives: the background image url saved under background_update_time, and
 * the school-closure signal text for the children saved in HomeAndSchoolBean.
 */
package com.weather.spt.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.push.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home screen's background image and school-closure signal, from the stand-in server. */
public class HomeBackgroundSignalTest extends TestApp {

  @Test
  public void homePageShowsTheBackgroundTheServerLists() throws Exception {
    MainActivity main = startMain();
    String url = server().baseUrl() + "/img/bg_weather.png";
    // The preference named background_update_time is compared with the image url, so it holds the
    // url of the background last fetched.
    await(() -> url.equals(PrefsUtil.getString("background_update_time", main)));
    assertNotNull(((ImageView) main.findViewById(R.id.home_background_image)).getDrawable());
  }

  @Test
  public void highestSignalOfTheSavedSchoolsShowsOnTheHomeScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The cached bean is cleared so the screen works from the children saved in the preference
    // below.
    GlobalCache.homeAndChildSchool = null;
    PrefsUtil.putBoolean("isLogin", true, app);
    // 440100 sends tk_code 11B44_6 (classes go on), 440111 sends 11B44_2.
    PrefsUtil.putString("HomeAndSchoolBean", "{\"data\":{\"children\":["
        + "{\"child_name\":\"小明\",\"school_areacode\":\"440100\"},"
        + "{\"child_name\":\"小红\",\"school_areacode\":\"440111\"}]}}", app);
    MainActivity main = startMain();
    TextView signal = (TextView) main.findViewById(R.id.main_stop_school);
    await(() -> signal.getVisibility() == View.VISIBLE);
    // Two schools give two signals, and only the higher one, orange, is shown.
    assertEquals("橙色停课信号", signal.getText().toString());
  }
}
