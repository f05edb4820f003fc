/*
 * Calls onCreate again on the Application Robolectric built, checking two start-up steps: a stored
 * preferences version below 4 clears the stored preferences and records 4, and the device brand
 * picks the push provider kept in the static pushProvider field.
 */
package com.weather.spt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weather.spt.push.HuaweiPushProvider;
import com.weather.spt.push.JPushProvider;
import com.weather.spt.push.MiPushProvider;
import com.weather.spt.push.PrefsUtil;

import com.weather.spt.TestApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The Application as the manifest makes it: Robolectric creates the real WeatherApplication. */
public class WeatherApplicationTest extends TestApp {

  private final WeatherApplication app = (WeatherApplication) RuntimeEnvironment.getApplication();

  @Test
  public void preferencesAreWipedBelowVersionFourAndKeptFromThen() {
    PrefsUtil.putInt("SharedPreferencesVersion", 3, app);
    PrefsUtil.putString("userId", "42", app);
    // Version 3 triggers the wipe, so userId is gone.
    app.onCreate();
    assertNull(PrefsUtil.getString("userId", app));
    assertEquals(4, PrefsUtil.getInt("SharedPreferencesVersion", 0, app));

    PrefsUtil.putString("userId", "42", app);
    // Version 4 is now stored, so the userId written after the wipe survives.
    app.onCreate();
    assertEquals("42", PrefsUtil.getString("userId", app));
  }

  @Test
  public void pushProviderIsChosenByBrand() {
    ShadowBuild.setBrand("Honor");
    app.onCreate();
    assertTrue(WeatherApplication.pushProvider instanceof HuaweiPushProvider);
    ShadowBuild.setBrand("Xiaomi");
    app.onCreate();
    assertTrue(WeatherApplication.pushProvider instanceof MiPushProvider);
    // A brand that is neither Huawei-like nor Xiaomi gets JPush here.
    ShadowBuild.setBrand("samsung");
    app.onCreate();
    assertTrue(WeatherApplication.pushProvider instanceof JPushProvider);
  }
}
