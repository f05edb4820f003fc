/*
 * Runs OperationDB's add, update, delete and select calls against the database the application
 * sets up, with one callback object that appends every delivered list to finished. select() issues
 * a select, then alternates running the main looper and sleeping until a newer non-null list shows
 * up, for up to five seconds.
 */
package com.weather.spt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.weather.spt.TestApp;

import org.junit.Test;

/** OperationDB over the xUtils stand-in, which the real WeatherApplication initialises. */
public class OperationDBTest extends TestApp {

  /**
   * Shared across all operations of one test, in arrival order.
   */
  private final List<List<Area>> finished = new ArrayList<>();
  private final OperationDB db = new OperationDB(new OperationDB.DBCallback() {
    @Override
    public void DBOperationFinish(List<Area> list) {
      finished.add(list);
    }
  });

  @Test
  public void addsListsUpdatesAndDeletesAreas() throws Exception {
    db.addAreaItem(area("440300", "深圳"), true);
    List<Area> all = new ArrayList<>();
    all.add(area("440100", "广州"));
    all.add(area("440106", "天河"));
    db.addAllAreaItem(all, true);
    // Rows come back in insertion order: the single add first, then the list as given.
    assertEquals("[440300 深圳, 440100 广州, 440106 天河]", names(select()));

    // The update is fixed to the row with id 1, the first one saved.
    db.updateAreaItem("福田", "440304", true);
    // Deletion is by area code, so the updated row stays.
    db.deleteAreaItem("440100", true);
    assertEquals("[440304 福田, 440106 天河]", names(select()));

    db.deleteAllItem(true);
    assertTrue(select().isEmpty());
  }

  private List<Area> select() throws InterruptedException {
    db.selectAreaItem(true);
    int before = finished.size();
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      // Every operation so far posts one callback; the select is the last of them.
      if (finished.size() > before && finished.get(finished.size() - 1) != null) {
        return finished.get(finished.size() - 1);
      }
      assertTrue("no callback from the database thread", System.currentTimeMillis() < end);
      // The sleep gives the database thread time to post before the next idle.
      Thread.sleep(10);
    }
  }

  private static Area area(String code, String name) {
    Area area = new Area();
    area.setAreaCode(code);
    area.setName(name);
    return area;
  }

  private static String names(List<Area> areas) {
    List<String> out = new ArrayList<>();
    for (Area area : areas) {
      out.add(area.getAreaCode() + " " + area.getName());
    }
    // The resulting text reads like "[440300 深圳, ...]", the form the assertions compare.
    return out.toString();
  }
}
