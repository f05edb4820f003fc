/*
 * Drives the alert-area flow under Robolectric: the notification settings screen starts a city
 * list, a tapped city starts an area list, a tapped area starts the shortcuts screen, and each
 * started intent is turned into a real activity built from it. Results then go back screen by
 * screen, innermost first, and the settings list must end with exactly one row. openShortcuts
 * builds the shortcuts screen directly from an intent it fills itself.
 */
package com.weather.spt.alertsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.AreaDetailActivity;
import com.weather.spt.activity.CityDetailActivity;
import com.weather.spt.activity.NotificationSettingActivity;
import com.weather.spt.activity.ShortcutsNotificationSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Adding an area to the alerts through the area pickers. */
public class ShortcutsTest extends TestApp {

  @Test
  public void addsAnAreaPickedInTheAreaPickersWithEveryAlertType() throws Exception {
    NotificationSettingTest.logIn(true);
    NotificationSettingActivity settings = NotificationSettingTest.open(0);
    settings.findViewById(R.id.notification_add).performClick();
    // Robolectric records the started intent without starting anything, so each next screen is
    // built from that intent by hand.
    Intent toCities = shadowOf(settings).getNextStartedActivity();
    CityDetailActivity cities = Robolectric.buildActivity(CityDetailActivity.class, toCities).setup().get();
    ((RecyclerView) cities.findViewById(R.id.city_detail_list)).getChildAt(1).performClick();
    Intent toAreas = shadowOf(cities).getNextStartedActivity();
    AreaDetailActivity areas = Robolectric.buildActivity(AreaDetailActivity.class, toAreas).setup().get();
    ((RecyclerView) areas.findViewById(R.id.area_detail_list)).getChildAt(2).performClick();
    Intent toShortcuts = shadowOf(areas).getNextStartedActivity();
    ShortcutsNotificationSettingActivity shortcuts =
        Robolectric.buildActivity(ShortcutsNotificationSettingActivity.class, toShortcuts).setup().get();

    shortcuts.findViewById(R.id.shortcuts_select_all).performClick();
    shortcuts.findViewById(R.id.shortcuts_submit).performClick();
    // The result is read only once the screen is finishing, after submit has had the chance to set
    // it.
    await(shortcuts::isFinishing);
    // Each caller gets its result before it closes and answers its own caller in turn.
    answer(areas, toShortcuts, shortcuts);
    answer(cities, toAreas, areas);
    answer(settings, toCities, cities);
    assertTrue(cities.isFinishing());
    await(() -> NotificationSettingTest.rowCount(settings) == 1);
    assertEquals("深圳市-南山区", NotificationSettingTest.rowText(settings, 0));
  }

  /** Hands the closed screen's result back to the screen that started it. */
  private static void answer(Activity caller, Intent started, Activity closed) {
    // receiveResult feeds the caller's onActivityResult, matched by the intent it started with.
    shadowOf(caller).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
  }

  /** Opens the screen with the intent the area pickers send in mode 2222. */
  static ShortcutsNotificationSettingActivity openShortcuts(int areaCode, String areaName) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutsNotificationSettingActivity.class);
    intent.setFlags(2222);
    intent.putExtra("requestCode", 2200);
    intent.putExtra("areaCode", areaCode);
    intent.putExtra("areaName", areaName);
    // setup takes the activity through create, start, resume and visible, so its views are laid
    // out and clickable.
    return Robolectric.buildActivity(ShortcutsNotificationSettingActivity.class, intent).setup().get();
  }
}
