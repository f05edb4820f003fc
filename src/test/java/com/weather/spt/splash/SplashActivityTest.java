/*
 * Starts MainActivity once so it downloads the server's ad and saves its image name, then starts
 * it again and builds the SplashActivity that second start launched. The tests check the ad image
 * and its three-second countdown, the skip button, and a tap on the ad that opens the ad's page,
 * and each path finishes the splash. started() is shared with the guide test to find, by class, an
 * activity intent that a screen launched.
 */
package com.weather.spt.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.CommWebViewActivity;
import com.weather.spt.activity.SplashActivity;
import com.weather.spt.push.PrefsUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/** The ad that one start downloads shows as the splash of the next. */
public class SplashActivityTest extends TestApp {

  @Test
  public void savedAdShowsOnTheNextStartCountsDownAndCloses() throws Exception {
    SplashActivity splash = nextStartWithAd();
    TextView skip = (TextView) splash.findViewById(R.id.splash_skip);
    assertNotNull(((ImageView) splash.findViewById(R.id.splash_ad_image)).getDrawable());
    // The countdown starts at 3; one second of looper time takes it to 2.
    assertEquals("跳过 3", skip.getText().toString());
    // Frames must not move the clock on: each one would put the next second off by a frame.
    ShadowChoreographer.setFrameDelay(Duration.ZERO);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("跳过 2", skip.getText().toString());
    assertFalse(splash.isFinishing());
    // One second plus these two reaches the end of the three-second count, so the splash has
    // finished.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void skipClosesAtOnce() throws Exception {
    SplashActivity splash = nextStartWithAd();
    splash.findViewById(R.id.splash_skip).performClick();
    assertTrue(splash.isFinishing());
  }

  @Test
  public void tapOpensTheAdsPage() throws Exception {
    SplashActivity splash = nextStartWithAd();
    splash.findViewById(R.id.splash_ad_image).performClick();
    Intent page = started(splash, CommWebViewActivity.class);
    // The page url that came with the server's ad is handed to the web screen as the url extra.
    assertEquals(server().baseUrl() + "/noschool-images/html/ad_1.html", page.getStringExtra("url"));
    assertTrue(splash.isFinishing());
  }

  /** A first start saves the server's ad; the next start opens it. */
  private static SplashActivity nextStartWithAd() throws Exception {
    // External storage is reported as mounted before the first start, which is the one that
    // downloads the ad.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    startMain();
    // The image name turns non-null once the first start has saved the ad, so the second start has
    // one to show.
    await(() -> PrefsUtil.getString("ads_background_img_name", RuntimeEnvironment.getApplication()) != null);
    Intent splash = started(startMain(), SplashActivity.class);
    return Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
  }

  /** The first screen of this class that the activity started, or null. */
  static Intent started(Activity activity, Class<?> screen) {
    // Each call removes the intent it returns, so intents before the match are dropped and no
    // later call sees them again.
    for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
      if (screen.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    return null;
  }
}
