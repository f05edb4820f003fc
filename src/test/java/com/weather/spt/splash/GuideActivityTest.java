/*
 * Checks that the first start of MainActivity launches GuideActivity, whose pager has a single
 * page and whose start button finishes it, and that a second start launches no guide.
 */
package com.weather.spt.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The guide over the home screen on the first run only. */
public class GuideActivityTest extends TestApp {

  @Test
  public void firstRunShowsTheGuideAndTheNextStartDoesNot() throws Exception {
    Intent intent = SplashActivityTest.started(startMain(), GuideActivity.class);
    GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
    // The pager's adapter is set after creation, so its page count is read only once it exists.
    await(() -> pager.getAdapter() != null);
    assertEquals(1, pager.getAdapter().getCount());
    guide.findViewById(R.id.guide_start_button).performClick();
    assertTrue(guide.isFinishing());

    // started() consumed the first start's guide intent, so null here means the second start
    // launched no guide.
    assertNull(SplashActivityTest.started(startMain(), GuideActivity.class));
  }
}
