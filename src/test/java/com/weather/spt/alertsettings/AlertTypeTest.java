/*
 * Covers adding alert items on AlertTypeActivity, reached from the shortcuts screen for 440305
 * after a login. Choosing a type button and then a level button adds a "type-level" row.
 * Submitting finishes with result code 2202, which the test hands back to the shortcuts screen;
 * that screen then stores the area's entries in GlobalCache.warningQuery and finishes.
 */
package com.weather.spt.alertsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.AlertTypeActivity;
import com.weather.spt.activity.ShortcutsNotificationSettingActivity;
import com.weather.spt.app.GlobalCache;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Adding alert items by type and level for the area picked for the alerts. */
public class AlertTypeTest extends TestApp {

  @Test
  public void addsAlertItemsByTypeAndLevelWithoutDuplicates() throws Exception {
    NotificationSettingTest.logIn(true);
    ShortcutsNotificationSettingActivity shortcuts = ShortcutsTest.openShortcuts(440305, "深圳-南山区");
    shortcuts.findViewById(R.id.shortcuts_custom).performClick();
    Intent intent = shadowOf(shortcuts).getNextStartedActivity();
    AlertTypeActivity types = Robolectric.buildActivity(AlertTypeActivity.class, intent).setup().get();
    ListView items = (ListView) types.findViewById(R.id.alert_type_list);

    types.findViewById(R.id.alert_type_button1).performClick();
    types.findViewById(R.id.alert_level_button2).performClick();
    types.findViewById(R.id.alert_type_button1).performClick();
    // Repeating type 1 with level 2 adds nothing new; type 6 with level 3 gives the second row, so
    // the count is 2.
    types.findViewById(R.id.alert_level_button2).performClick();
    types.findViewById(R.id.alert_type_button6).performClick();
    types.findViewById(R.id.alert_level_button3).performClick();
    assertEquals(2, items.getCount());
    assertEquals("暴雨-橙色预警", items.getItemAtPosition(0));
    assertEquals("大风-红色预警", items.getItemAtPosition(1));

    types.findViewById(R.id.alert_type_submit).performClick();
    await(types::isFinishing);
    assertEquals(2202, shadowOf(types).getResultCode());
    // The result is delivered by hand, with the intent shortcuts started and the editor's result
    // intent; shortcuts finishing afterwards marks the save as done.
    shadowOf(shortcuts).receiveResult(intent, 2202, shadowOf(types).getResultIntent());
    await(shortcuts::isFinishing);
    assertEquals("440305", GlobalCache.warningQuery.getList().get(0).getArea_code());
    // The second entry, 大风 at 红色预警, is stored as level 4: level button 3 maps to level 4, as
    // button 2 maps to 橙色.
    assertEquals(4, GlobalCache.warningQuery.getList().get(0).getWeather().get(1).getWeather_level());
    assertEquals(2, GlobalCache.warningQuery.getList().get(0).getWeather().size());
  }
}
