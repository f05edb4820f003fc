/*
 * Covers the alert list, an area's alert details and an alert's meaning by following the app's own
 * navigation. openList taps menu item 1 on the home screen, openArea taps an area label, and
 * awaitMeaning opens the meaning screen. Each screen is built in Robolectric from the intent the
 * screen before it started, which started picks out. Assertions read the texts of rows, the
 * server's logs and its request counts. One test swaps the static ApiUrls.wxcServletUrl and
 * restores it in finally, so later tests see the previous address.
 */
package com.weather.spt.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.AlertInfoActivity;
import com.weather.spt.activity.AlertInfoDetailActivity;
import com.weather.spt.activity.AlertInfoMeanActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.net.api.ApiUrls;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The region's alert list, an area's alert details and an alert's meaning, against the stand-in server. */
public class AlertInfoTest extends TestApp {

  @Test
  public void theListShowsTheRegionsAlertsByCityAndAreaAndAnAreaOpensItsDetails() throws Exception {
    AlertInfoActivity list = openList();
    GridView grid = awaitGrid(list);
    // Row 0 is 深圳市 with a single area label. Row 1 is 广州市 with two labels, so its third label
    // stays GONE.
    assertEquals("深圳市", text(grid.getChildAt(0), R.id.tv_city));
    assertEquals("深圳市", text(grid.getChildAt(0), R.id.tv_area1));
    assertEquals("广州市", text(grid.getChildAt(1), R.id.tv_city));
    assertEquals("广州市", text(grid.getChildAt(1), R.id.tv_area1));
    assertEquals("白云区", text(grid.getChildAt(1), R.id.tv_area2));
    assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.tv_area3).getVisibility());

    // The 广州市 label of row 1 opens a detail screen holding that area's two alerts.
    ListView details = openArea(list, grid.getChildAt(1).findViewById(R.id.tv_area1)).findViewById(R.id.alert_detail_list);
    assertEquals(2, details.getCount());
    assertEquals("广州市气象台发布高温黄色预警信号", text(details.getChildAt(0), R.id.alert_title));
    assertEquals("2024-06-01 11:20:00 发布", text(details.getChildAt(0), R.id.alert_time));
    assertEquals("广州市应急管理局", text(details.getChildAt(1), R.id.alert_publish));
  }

  @Test
  public void theHomeAlertIconOpensTheDetailsOfThatAreasAlertsAndLogsTheView() throws Exception {
    MainActivity main = startMain();
    // The icon may not be in the layout until the home data arrive, so the wait checks for null
    // before isShown.
    await(() -> main.findViewById(R.id.alert_icon1) != null && main.findViewById(R.id.alert_icon1).isShown());
    main.findViewById(R.id.alert_icon1).performClick();

    Intent intent = started(main, AlertInfoDetailActivity.class);
    // The intent carries the area code and the serialized alerts themselves, here a single one.
    assertEquals("4401", intent.getStringExtra("code"));
    List<?> alerts = (List<?>) intent.getSerializableExtra("alertInfo");
    assertEquals(1, alerts.size());
    assertEquals("广州市气象台发布高温黄色预警信号", ((AlertInfo) alerts.get(0)).getTitle());
    // The view is reported to the server as a log line holding app.warningInfo and 440100; it is
    // sent in the background, so the test waits for it.
    await(() -> server().logs().stream().anyMatch(log -> log.contains("app.warningInfo") && log.contains("440100")));

    ListView details = Robolectric.buildActivity(AlertInfoDetailActivity.class, intent).setup().get()
        .findViewById(R.id.alert_detail_list);
    // One second of looper time lets the detail list lay out its rows before they are read.
    idle();
    assertEquals("广州市气象台发布高温黄色预警信号", text(details.getChildAt(0), R.id.alert_title));
  }

  @Test
  public void anAlertOpensItsMeaningFromTheGuideAndWithoutOneWhenTheServerHasNone() throws Exception {
    AlertInfoActivity list = openList();
    GridView grid = awaitGrid(list);

    AlertInfoDetailActivity guangzhou = openArea(list, grid.getChildAt(1).findViewById(R.id.tv_area1));
    ListView rows = guangzhou.findViewById(R.id.alert_detail_list);
    rows.performItemClick(rows.getChildAt(0), 0, 0);
    AlertInfoMeanActivity mean = awaitMeaning(guangzhou);
    assertEquals("广州市气象台发布高温黄色预警信号", text(mean.getWindow().getDecorView(), R.id.alert_mean_title));
    assertTrue(text(mean.getWindow().getDecorView(), R.id.alert_mean_text).startsWith("高温黄色预警信号："));
    assertTrue(text(mean.getWindow().getDecorView(), R.id.alert_mean_help).startsWith("1.午后尽量减少户外活动"));

    // Counts the guide file's requests before the second area, so that exactly one new lookup can
    // be checked.
    int guideRequests = requestsTo("/noschool-images/yjguide/211B03.json");
    AlertInfoDetailActivity baiyun = openArea(list, grid.getChildAt(1).findViewById(R.id.tv_area2));
    rows = baiyun.findViewById(R.id.alert_detail_list);
    rows.performItemClick(rows.getChildAt(0), 0, 0);
    mean = awaitMeaning(baiyun);
    // For 白云区 the guide is fetched again but yields no meaning. The intent then has no alertmean,
    // the text view is hidden and the web view loads yjGuideUrl formatted with the area, the alert
    // code and "2".
    assertEquals(guideRequests + 1, requestsTo("/noschool-images/yjguide/211B03.json"));
    assertNull(mean.getIntent().getSerializableExtra("alertmean"));
    assertEquals("白云区气象局发布暴雨红色预警信号", text(mean.getWindow().getDecorView(), R.id.alert_mean_title));
    assertEquals(View.GONE, mean.findViewById(R.id.alert_mean_text).getVisibility());
    assertEquals(String.format(ApiUrls.yjGuideUrl, "440111", "11B03", "2"),
        shadowOf((WebView) mean.findViewById(R.id.alert_mean_web)).getLastLoadedUrl());
    mean.findViewById(R.id.alert_mean_close).performClick();
    assertTrue(mean.isFinishing());
  }

  @Test
  public void whenTheServerFailsTheListOffersARetryThatReloads() throws Exception {
    String url = ApiUrls.wxcServletUrl;
    // With 440000 replaced by 000000, the list request answers 404.
    ApiUrls.wxcServletUrl = url.replace("440000", "000000");
    try {
      // The server has no alerts for that code and answers 404.
      AlertInfoActivity missing = openList();
      // Failing loads give the loading view a click listener for retrying, so its appearance marks
      // the failure as handled.
      await(missing.findViewById(R.id.alert_info_loading)::hasOnClickListeners);
      assertEquals(missing.getString(R.string.net_bad), ShadowToast.getTextOfLatestToast());
    } finally {
      ApiUrls.wxcServletUrl = url;
    }

    // setFailing makes the server's answers fail. The loading view stays visible and the content
    // hidden until a retry succeeds.
    server().setFailing(true);
    AlertInfoActivity list = openList();
    View loading = list.findViewById(R.id.alert_info_loading);
    await(loading::hasOnClickListeners);
    assertEquals(list.getString(R.string.net_bad), ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, loading.getVisibility());
    assertEquals(View.GONE, list.findViewById(R.id.alert_info_content).getVisibility());

    server().setFailing(false);
    // Tapping the loading view reloads the list; two grid rows and a hidden loading view show that
    // the retry worked.
    loading.performClick();
    assertEquals(2, awaitGrid(list).getCount());
    assertEquals(View.GONE, loading.getVisibility());
  }

  /** Opens the alert list from the launcher: the menu's first item, on top, is tapped. */
  private static AlertInfoActivity openList() throws Exception {
    MainActivity main = startMain();
    main.findViewById(R.id.main_circle_center).performClick();
    idle();
    main.findViewById(R.id.main_circle_menu).findViewWithTag("1").performClick();
    idle();
    return Robolectric.buildActivity(AlertInfoActivity.class, started(main, AlertInfoActivity.class)).setup().get();
  }

  private static GridView awaitGrid(AlertInfoActivity list) throws Exception {
    GridView grid = list.findViewById(R.id.alert_info_grid);
    // The content can become visible before the grid has laid out its rows, so both conditions are
    // awaited.
    await(() -> list.findViewById(R.id.alert_info_content).getVisibility() == View.VISIBLE && grid.getChildCount() == 2);
    return grid;
  }

  /** Taps an area label of the list and opens the detail screen it asks for. */
  private static AlertInfoDetailActivity openArea(AlertInfoActivity list, View label) {
    label.performClick();
    Intent intent = started(list, AlertInfoDetailActivity.class);
    // The default is true, so only an explicit false set by the list passes.
    assertFalse(intent.getBooleanExtra("isAttachHttp", true));
    AlertInfoDetailActivity details = Robolectric.buildActivity(AlertInfoDetailActivity.class, intent).setup().get();
    idle();
    return details;
  }

  private static AlertInfoMeanActivity awaitMeaning(AlertInfoDetailActivity details) throws Exception {
    // The meaning screen is started once the detail screen's loading view is gone again, after the
    // guide lookup.
    await(() -> details.findViewById(R.id.alert_detail_loading).getVisibility() == View.GONE);
    return Robolectric.buildActivity(AlertInfoMeanActivity.class, started(details, AlertInfoMeanActivity.class)).setup().get();
  }

  /** The next started screen of this class, passing over others (the first run's guide). */
  private static Intent started(Activity from, Class<?> screen) {
    // getNextStartedActivity removes each intent it returns, so any passed-over intent is
    // consumed. The AssertionError comes once the queue is empty.
    for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
      if (screen.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    throw new AssertionError(screen.getSimpleName() + " was not opened");
  }

  private static void idle() {
    // Runs the main-looper tasks due within one second and advances the clock by that span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }
}
