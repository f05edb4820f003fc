/*
 * Builds each web-page screen and reads the last URL its WebView was asked to load, through the
 * Robolectric shadow. The about, radar and StopClassInfo screens must each first load their own
 * URL, and switch to the error page asset after ten seconds of fake time. The about screen's
 * reload button must load its URL again, and its close button must finish it. The almanac and
 * video screens only need to load their URL and finish on their close or back button.
 */
package com.weather.spt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.AlmanacActivity;
import com.weather.spt.activity.MovieWebViewActivity;
import com.weather.spt.activity.RadarActivity;
import com.weather.spt.activity.StopClassInfoActivity;
import com.weather.spt.activity.WebAboutActivity;
import com.weather.spt.db.Area;
import com.weather.spt.net.api.ApiUrls;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web page screens: each loads its page, the timed ones fall back to the error page. */
public class WebPagesTest extends TestApp {
  /**
   * The page the three timed screens are expected to have loaded once their time has run out.
   */
  static final String ERROR_PAGE = "file:///android_asset/error.html";

  @Test
  public void timedPagesLoadTheirUrlShowTheErrorPageWithoutTitleAndReload() throws Exception {
    server();
    // The area passed to the radar screen; its code, longitude, latitude and name fill the radar
    // URL's four format slots in that order.
    Area area = new Area();
    area.setAreaCode("440100");
    area.setLng("113.26");
    area.setLat("23.13");
    area.setName("广州");
    WebAboutActivity about = Robolectric.buildActivity(WebAboutActivity.class).setup().get();
    RadarActivity radar = Robolectric.buildActivity(RadarActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class).putExtra("area", area)).setup().get();
    StopClassInfoActivity info = Robolectric.buildActivity(StopClassInfoActivity.class).setup().get();

    // The about URL takes the version name and the version code, here 2.5.3 and 253.
    String aboutUrl = String.format(ApiUrls.aboutPageUrl, "2.5.3", 253);
    assertEquals(aboutUrl, page(about, R.id.web_about_webview));
    assertEquals(String.format(ApiUrls.tklNewgis2LdUrl, "440100", "113.26", "23.13", "广州"),
        page(radar, R.id.radar_page_webview));
    assertEquals(ApiUrls.tkHtmlUrl, page(info, R.id.stop_class_info_webview));

    // Advances fake time by ten seconds so the screens' delayed tasks run; by then each of the
    // three must show the error page.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertEquals(ERROR_PAGE, page(about, R.id.web_about_webview));
    assertEquals(ERROR_PAGE, page(radar, R.id.radar_page_webview));
    assertEquals(ERROR_PAGE, page(info, R.id.stop_class_info_webview));

    // Reload must go back to the screen's own URL, not reload the error page that is showing.
    about.findViewById(R.id.web_about_reload).performClick();
    assertEquals(aboutUrl, page(about, R.id.web_about_webview));
    about.findViewById(R.id.web_about_close).performClick();
    assertTrue(about.isFinishing());
  }

  @Test
  public void almanacAndVideoPagesLoadTheirUrlAndClose() throws Exception {
    server();
    AlmanacActivity almanac = Robolectric.buildActivity(AlmanacActivity.class).setup().get();
    MovieWebViewActivity movie = Robolectric.buildActivity(MovieWebViewActivity.class).setup().get();
    assertEquals(ApiUrls.almanacUrl, page(almanac, R.id.almanac_webview));
    assertEquals(ApiUrls.videoKpPageUrl, page(movie, R.id.movie_webview));

    almanac.findViewById(R.id.almanac_close).performClick();
    movie.findViewById(R.id.movie_back).performClick();
    assertTrue(almanac.isFinishing());
    assertTrue(movie.isFinishing());
  }

  /**
   * getLastLoadedUrl gives the URL of the latest loadUrl call on that WebView, so the value
   * changes each time a screen loads another page.
   */
  static String page(Activity activity, int webViewId) {
    return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
  }
}
