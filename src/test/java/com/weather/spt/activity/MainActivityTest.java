/*
 * Drives MainActivity under Robolectric against the test server and checks the home pages through
 * their views. Each test starts the launcher and waits on the main looper until a page's fragment
 * has a view with temperature text, then reads TextViews by id. Saved areas and the server's
 * answers are set before the start or between steps, and TestApp clears them after each test.
 */
package com.weather.spt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.TestApp;
import com.weather.spt.db.Area;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.view.VpSwipeRefreshLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher's home pages, against the stand-in server. */
public class MainActivityTest extends TestApp {

  private MainActivity main;

  @Test
  public void homePageShowsTheAreasWeather() throws Exception {
    main = startMain();
    View page = awaitWeather(0);
    assertEquals("广州", text(page, R.id.home_area_name));
    assertEquals("33", text(page, R.id.home_temperature));
    assertEquals("阴", text(page, R.id.home_weather));
    assertTrue(text(page, R.id.home_humidity).contains("65"));
    assertTrue(text(page, R.id.home_wind).contains("南风"));
    assertTrue(text(page, R.id.home_air_pressure).contains("1002"));
    assertEquals("05:41", text(page, R.id.sunrise_time));
    assertEquals("19:13", text(page, R.id.sunset_time));
    assertTrue(text(page, R.id.update_time).contains("14:30"));
    assertTrue(text(page, R.id.pm_25).contains("41"));
    assertTrue(text(page, R.id.o3).contains("120"));
    assertTrue(text(page, R.id.aqi_rank).contains("87"));
    // The forecast list may fill later than the weather text, so it is awaited on its own before
    // the chart's visibility is checked.
    TestApp.await(() -> ((ViewGroup) page.findViewById(R.id.home_forecast)).getChildCount() > 0);
    assertEquals(View.VISIBLE, page.findViewById(R.id.home_hourly_chart).getVisibility());
  }

  @Test
  public void theForecastShowsEachKindOfWeatherWithItsOwnIcon() throws Exception {
    main = startMain();
    View page = awaitWeather(0);
    // heads is the first child of the forecast's first child; each of its children has a weather
    // text and an icon view.
    ViewGroup heads = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.home_forecast)).getChildAt(0)).getChildAt(0);
    Map<String, String> icons = new HashMap<>();
    // Icons load asynchronously, so the map is rebuilt on each poll until all three weather kinds
    // have a loaded URI.
    TestApp.await(() -> {
      for (int i = 0; i < heads.getChildCount(); i++) {
        icons.put(text(heads.getChildAt(i), R.id.forecat_weather_textview),
            loadedUri((ImageView) heads.getChildAt(i).findViewById(R.id.forecat_icon_imageview)));
      }
      return icons.get("晴") != null && icons.get("多云") != null && icons.get("雷阵雨") != null;
    });
    // Three distinct URIs in the set show that the three kinds did not get the same image.
    assertEquals(3, new HashSet<>(Arrays.asList(icons.get("晴"), icons.get("多云"), icons.get("雷阵雨"))).size());
  }

  /** The URI of the image that the image loader drew into the view, found in its memory cache; null before. */
  private static String loadedUri(ImageView view) {
    // The drawable's bitmap is matched by identity against each cached bitmap, since the view only
    // holds the bitmap and not the URI it came from.
    MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
    for (String key : cache.keys()) {
      if (view.getDrawable() instanceof BitmapDrawable && cache.get(key) == ((BitmapDrawable) view.getDrawable()).getBitmap()) {
        // Cache keys carry an underscore and a suffix after the URI, so cutting at the last
        // underscore leaves the URI.
        return key.substring(0, key.lastIndexOf('_'));
      }
    }
    return null;
  }

  @Test
  public void theDevicesPlaceIsShownOnTheFirstPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Granting both location permissions and setting a last known network location lets the first
    // page take its area from the device's position.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(22.54);
    location.setLongitude(113.93);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    main = startMain();
    // The place name comes from that location, so the wait covers both the fragment's view and the
    // name.
    TestApp.await(() -> fragment(0).getView() != null
        && "深圳市-南山区".equals(text(fragment(0).getView(), R.id.home_area_name)));
    assertEquals("29", text(awaitWeather(0), R.id.home_temperature));
  }

  @Test
  public void swipingMovesBetweenSavedAreas() throws Exception {
    Area shenzhen = new Area();
    shenzhen.setAreaCode("440300");
    shenzhen.setName("深圳");
    // Saving one area before the start gives the pager a page for it at index 1.
    PrefsUtil.putString("userLocalData", new Gson().toJson(Collections.singletonList(shenzhen)),
        RuntimeEnvironment.getApplication());
    main = startMain();
    main.viewPager.setCurrentItem(1);
    View page = awaitWeather(1);
    assertEquals("深圳", text(page, R.id.home_area_name));
    assertEquals(1, main.viewPager.getCurrentItem());
  }

  @Test
  public void weatherComesFromTheDiskCacheWithinADayAndAPullAsksTheServer() throws Exception {
    server();
    main = startMain();
    awaitWeather(0);
    int before = requestsTo("servletcityweatherall4");
    main.finish();

    server().setLiveTemperature("24.1");
    main = startMain();
    View page = awaitWeather(0);
    // A second start within the day reads the disk cache: there is no new request, and the page
    // still shows the old 33 despite the changed server temperature.
    assertEquals(before, requestsTo("servletcityweatherall4"));
    assertEquals("33", text(page, R.id.home_temperature));
    pull(page);
    // The pull asks the server, and 24.1 shows its whole part, 24.
    TestApp.await(() -> "24".equals(text(page, R.id.home_temperature)));
    main.finish();

    main = startMain();
    assertEquals("24", text(awaitWeather(0), R.id.home_temperature));
    // The third start is again served from the cache, which now holds 24, so the only extra
    // request is the pull's.
    assertEquals(before + 1, requestsTo("servletcityweatherall4"));

    // Just below zero keeps its sign.
    server().setLiveTemperature("-0.5");
    pull(fragment(0).getView());
    assertEquals("-0", text(fragment(0).getView(), R.id.home_temperature));
    assertEquals(".5", text(fragment(0).getView(), R.id.home_temperature_decimal));

    // A forecast issued at 11 starts with a night: the first column hides its day until one issued at 08.
    View day = fragment(0).getView().findViewById(R.id.forecat_weather_textview);
    server().setForecastTime("2024-06-01 11:00");
    pull(fragment(0).getView());
    TestApp.await(() -> day.getVisibility() == View.INVISIBLE);
    server().setForecastTime(null);
    pull(fragment(0).getView());
    TestApp.await(() -> day.getVisibility() == View.VISIBLE);

    // With the server failing, the pull ends with the error view shown.
    server().setFailing(true);
    pull(fragment(0).getView());
    assertEquals(View.VISIBLE, fragment(0).getView().findViewById(R.id.home_error_view).getVisibility());
  }

  /** Pulls the page down and waits for the pull to end. */
  private void pull(View page) throws Exception {
    VpSwipeRefreshLayout refresh = (VpSwipeRefreshLayout) page.findViewById(R.id.home_refresh_layout);
    // Refreshing is set first so the await below has a state to wait out; onRefresh is called
    // directly on the first page's fragment rather than through a swipe.
    refresh.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) fragment(0)).onRefresh();
    TestApp.await(() -> !refresh.isRefreshing());
  }

  @Test
  public void failedLoadShowsTheErrorViewAndRetryReloads() throws Exception {
    server().setFailing(true);
    main = startMain();
    View page = fragment(0).getView();
    TestApp.await(() -> page.findViewById(R.id.home_error_view).getVisibility() == View.VISIBLE);

    server().setFailing(false);
    // The retry button reloads; once weather text appears, the error view must be gone.
    page.findViewById(R.id.home_retry_button).performClick();
    awaitWeather(0);
    assertEquals(View.GONE, page.findViewById(R.id.home_error_view).getVisibility());
  }

  private Fragment fragment(int position) {
    // The adapter's item for a position is that page's Fragment; its view is null until the
    // fragment has been created.
    return (Fragment) main.weatherAdapter.getItem(position);
  }

  private View awaitWeather(int position) throws Exception {
    // A page counts as loaded when its view exists and its temperature text is not empty.
    TestApp.await(() -> fragment(position).getView() != null
        && !text(fragment(position).getView(), R.id.home_temperature).isEmpty());
    return fragment(position).getView();
  }

  private static String text(View page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }

}
