/*
 * Tests the about screen against the test server. With the installed version code, the screen must
 * report that the app is up to date. After the package's version code is set to 0, a second screen
 * must report a new release and show a dialog. The rating test registers made-up handlers for view
 * intents, so rate() can read which URL the screen started. At first only the download page has a
 * handler, then the store link has one too.
 */
package com.weather.spt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.AboutActivity;
import com.weather.spt.net.api.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The about screen's version check against the server's version, and rating the app. */
public class AboutActivityTest extends TestApp {

  @Test
  public void reportsTheLatestVersionOrANewerOneFromTheServer() throws Exception {
    server();
    AboutActivity latest = Robolectric.buildActivity(AboutActivity.class).setup().get();
    await(() -> "已是最新版本".equals(version(latest)));

    Application app = RuntimeEnvironment.getApplication();
    // With the version code at 0, any version from the server is newer, so the second activity
    // takes the update path.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
    AboutActivity older = Robolectric.buildActivity(AboutActivity.class).setup().get();
    await(() -> "新版发布，立刻更新".equals(version(older)));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
  }

  @Test
  public void rateOpensTheStoreOrTheDownloadPageWhenNoStoreAnswers() throws Exception {
    server();
    Application app = RuntimeEnvironment.getApplication();
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    await(() -> "已是最新版本".equals(version(about)));
    // With this check on, starting an intent that no activity resolves fails, so only URLs passed
    // to answer can be opened.
    shadowOf(app).checkActivities(true);
    // Only the download page resolves at this point, so rating must fall back to it.
    answer(ApiUrls.androidDownloadPageUrl);
    assertEquals(ApiUrls.androidDownloadPageUrl, rate(about));

    String store = "market://details?id=" + app.getPackageName();
    // Once the store link resolves too, rating must open it in place of the download page.
    answer(store);
    assertEquals(store, rate(about));
  }

  static String version(AboutActivity about) {
    return ((TextView) about.findViewById(R.id.about_version)).getText().toString();
  }

  /**
   * Registers a made-up activity for ACTION_VIEW on exactly this URL, named after the URL's
   * scheme, e.g. viewer.market for the store link.
   */
  static void answer(String url) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "viewer." + Uri.parse(url).getScheme();
    info.activityInfo.name = "Viewer";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
  }

  /**
   * Clicks rate, confirms the dialog, runs the posted tasks and returns the data of the next
   * started activity; this throws a NullPointerException if nothing was started.
   */
  static String rate(AboutActivity about) {
    about.findViewById(R.id.about_rate).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(about).getNextStartedActivity().getDataString();
  }
}
