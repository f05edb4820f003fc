package com.weather.spt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.weather.spt.activity.MainActivity;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.server.ApiSetting;
import com.weather.spt.server.StandInServer;
import com.weather.spt.service.CityManageService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tests' one helper: the stand-in server, started once and set as the app's URLs before the
 * first Retrofit client is made, and waiting for work that runs on real threads. Robolectric keeps
 * the app's static fields from one test to the next, so what the app caches is dropped after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestApp {

  /**
   * Shared by every test in the JVM. It is started once and never stopped here.
   */
  private static StandInServer server;

  /**
   * The intent each screen was started with, kept so back() can answer that start.
   */
  private final Map<Activity, Intent> starts = new HashMap<>();

  /**
   * Synchronized so callers share one server. The app's URLs are set only on the first call.
   */
  public static synchronized StandInServer server() throws Exception {
    if (server == null) {
      server = new StandInServer().start();
      ApiSetting.pointAppAt(server.baseUrl());
    }
    return server;
  }

  @After
  public void dropCachedState() throws Exception {
    // Clears the cached preferences so the next test reads them anew.
    Field prefs = PrefsUtil.class.getDeclaredField("prefs");
    prefs.setAccessible(true);
    prefs.set(null, null);
    // Screens of earlier tests stay registered: a fresh bus leaves them behind.
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
    // Resets every setting the tests change, so one test's setting does not leak into the next.
    // Users added on the server stay.
    if (server != null) {
      server.setTyphoonStatus(null);
      server.setLiveTemperature(null);
      server.setForecastTime(null);
      server.setFailing(false);
    }
  }

  /**
   * Starts the launcher as the system would, which also hands MainActivity the CityManageService
   * binder that Robolectric does not create by itself.
   */
  public static MainActivity startMain() throws Exception {
    return start(MainActivity.class);
  }

  public static <T extends Activity> T start(Class<T> launcher) throws Exception {
    server();
    Application app = RuntimeEnvironment.getApplication();
    // Registered before the activity is built, so a bind made during setup finds the service.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CityManageService.class),
        Robolectric.setupService(CityManageService.class).onBind(null));
    return Robolectric.buildActivity(launcher).setup().get();
  }

  /** The screen of this type that from started last, made as the system would. */
  public <T extends Activity> T next(Activity from, Class<T> screen) {
    Intent intent = null;
    // Drains the whole queue of started intents and keeps the last match. The queue is empty
    // afterwards.
    for (Intent each = shadowOf(from).getNextStartedActivity(); each != null; each = shadowOf(from).getNextStartedActivity()) {
      if (each.getComponent() != null && screen.getName().equals(each.getComponent().getClassName())) {
        intent = each;
      }
    }
    assertNotNull("not started: " + screen.getSimpleName(), intent);
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    starts.put(activity, intent);
    // Gives the new screen's posted work 100 ms of looper time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return activity;
  }

  /** Hands the closed screen's result to the screen that started it. */
  public void back(Activity closed, Activity caller) {
    // Needs closed to have come from next(), which recorded its intent.
    shadowOf(caller).receiveResult(starts.get(closed), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** How many requests the server has had whose path holds the given part. */
  public static int requestsTo(String pathPart) {
    int count = 0;
    // Needs the server started, since before that server is null.
    for (StandInServer.RecordedRequest request : server.requests()) {
      // A substring match, so one part may count several paths.
      count += request.path.contains(pathPart) ? 1 : 0;
    }
    return count;
  }

  /** Idles the main looper until the condition holds; io() work runs meanwhile on its threads. */
  public static void await(Callable<Boolean> condition) throws Exception {
    // Wall time, not looper time, because io() work runs on real threads.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      // Idles before each check, so a condition met by pending main-thread work returns at once.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.call()) {
        return;
      }
      // Checked after the condition, so the last round still gets a check before failing.
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      // The sleep gives background threads time to finish.
      Thread.sleep(20);
    }
  }
}
