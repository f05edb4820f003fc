/*
 * Tests AlertTypeSetActivity, building on NotificationSettingTest's helpers. logIn and seed give a
 * user one alert area on the server, holding 暴雨 from level 1. open waits for the settings list,
 * and openTypes taps its first row and builds the editor from the intent that row starts. Each
 * type row has a check box and a level text; tapping the row opens a popup menu, whose items
 * chooseFromPopupMenu picks. Saved results are read from GlobalCache.warningQuery.
 */
package com.weather.spt.alertsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.AlertTypeSetActivity;
import com.weather.spt.activity.NotificationSettingActivity;
import com.weather.spt.app.GlobalCache;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Editing an area's alert types from the settings screen. */
public class AlertTypeSetTest extends TestApp {

  @Test
  public void changesAnAreasAlertTypesAndSavesThem() throws Exception {
    NotificationSettingTest.seed(NotificationSettingTest.logIn(true), "440106", "广州-天河区");
    NotificationSettingActivity settings = NotificationSettingTest.open(1);
    AlertTypeSetActivity types = openTypes(settings);
    // The seeded entry shows as the ticked type20 row with 蓝色预警.
    assertTrue(((CheckBox) types.findViewById(R.id.type20_check)).isChecked());
    assertEquals("蓝色预警", text(types, R.id.type20_text));

    types.findViewById(R.id.type30_row).performClick();
    // Popup position 2 ticks type30 with 橙色预警. Unticking type20 then resets its text to 未设置, so
    // the save leaves a single entry, 高温.
    chooseFromPopupMenu(2);
    assertTrue(((CheckBox) types.findViewById(R.id.type30_check)).isChecked());
    assertEquals("橙色预警", text(types, R.id.type30_text));
    types.findViewById(R.id.type20_check).performClick();
    assertEquals("未设置", text(types, R.id.type20_text));
    types.findViewById(R.id.alert_type_set_save).performClick();
    await(() -> GlobalCache.warningQuery.getList().get(0).getWeather().size() == 1
        && "高温".equals(GlobalCache.warningQuery.getList().get(0).getWeather().get(0).getWeather_type()));

    types.finish();
    // Hands the editor's finished result to the settings screen, keyed by the intent it started,
    // so the settings screen can react before reopening.
    shadowOf(settings).receiveResult(types.getIntent(), Activity.RESULT_CANCELED, null);
    AlertTypeSetActivity reopened = openTypes(settings);
    // The reopened editor shows what was saved: type20 unticked, type30 at 橙色预警.
    assertFalse(((CheckBox) reopened.findViewById(R.id.type20_check)).isChecked());
    assertEquals("橙色预警", text(reopened, R.id.type30_text));
  }

  @Test
  public void hailKeepsOneEntryWhenItsLevelChangesAndAnUntickIsSaved() throws Exception {
    NotificationSettingTest.seed(NotificationSettingTest.logIn(true), "440106", "广州-天河区");
    AlertTypeSetActivity types = openTypes(NotificationSettingTest.open(1));
    types.findViewById(R.id.type90_row).performClick();
    chooseFromPopupMenu(1);
    types.findViewById(R.id.type90_row).performClick();
    // Picking hail twice, at positions 1 and then 2, must leave one 冰雹 entry, and the later choice
    // wins: position 2 is saved as level 3.
    chooseFromPopupMenu(2);
    types.findViewById(R.id.type20_check).performClick();
    types.findViewById(R.id.alert_type_set_save).performClick();
    await(() -> GlobalCache.warningQuery.getList().get(0).getWeather().size() == 1
        && "冰雹".equals(GlobalCache.warningQuery.getList().get(0).getWeather().get(0).getWeather_type()));
    assertEquals(3, GlobalCache.warningQuery.getList().get(0).getWeather().get(0).getWeather_level());
  }

  /** Taps the first area and opens the type editor it starts. */
  static AlertTypeSetActivity openTypes(NotificationSettingActivity settings) {
    ListView list = (ListView) settings.findViewById(R.id.notification_list);
    list.performItemClick(list.getChildAt(0), 0, 0);
    Intent intent = shadowOf(settings).getNextStartedActivity();
    // The area code travels as an int, so 440106 is compared as a number.
    assertEquals(440106, intent.getIntExtra("areaCode", 0));
    return Robolectric.buildActivity(AlertTypeSetActivity.class, intent).setup().get();
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Taps an item of the popup menu on screen (the last window added). */
  @SuppressWarnings("unchecked")
  static void chooseFromPopupMenu(int position) throws Exception {
    // A popup menu is a window of its own, outside the activity's views. The private mViews list
    // of WindowManagerGlobal holds every window's root view, and the last one added is the popup.
    Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
    Field views = global.getClass().getDeclaredField("mViews");
    views.setAccessible(true);
    List<View> roots = (List<View>) views.get(global);
    ListView menu = findList(roots.get(roots.size() - 1));
    // The click passes no view; the position picks the item.
    menu.performItemClick(null, position, 0);
  }

  /**
   * Depth-first search that returns the first ListView found, or null. Views that are not
   * ViewGroups end the loop at once.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView list = findList(((ViewGroup) view).getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return null;
  }
}
