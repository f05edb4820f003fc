/*
 * Checks the place manager grid: its slots with no user, deleting a saved area in edit mode, and
 * tapping an area to move the home pager to it. Long presses are real touch sequences timed on the
 * main looper, so the grid's own gesture handling switches edit mode. Server data is added before
 * the launcher starts, so its start-up load shows it.
 */
package com.weather.spt.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.api.UserChildApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.PrefsUtil;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;

import org.junit.Test;

/** The place manager: its slots, deleting a saved area, switching the home screen to one. */
public class PlaceManagerTest extends PlacesTestBase {

  @Test
  public void opensFromTheLauncherWithItsEmptySlots() throws Exception {
    EditPlaceActivity places = openPlaceManager();
    assertEquals(Arrays.asList("家", "小孩", "小孩", "城市"), placeNames(places));
  }

  @Test
  public void deletesASavedAreaInEditModeOnTheServerToo() throws Exception {
    String userId = logIn();
    addOnServer(userId, "440304");
    main = startMain();
    await(() -> pageCount() == 2);
    EditPlaceActivity places = openPlaceManager();
    // Index 3 is the first slot after 家 and the two 小孩 slots.
    assertEquals("福田区", placeNames(places).get(3));

    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    longPress(grid, 3);
    assertEquals(View.VISIBLE, placeRow(places, "福田区").findViewById(R.id.city_delete_edit).getVisibility());
    // A long press leaves edit mode, and no tap on the place follows it.
    longPress(grid, 3);
    assertFalse(places.isFinishing());
    // A third press turns edit mode on again for the delete.
    longPress(grid, 3);
    View delete = placeRow(places, "福田区").findViewById(R.id.city_delete_edit);
    assertEquals(View.VISIBLE, delete.getVisibility());
    delete.performClick();
    await(() -> !placeNames(places).contains("福田区"));
    assertTrue(serverAreas(userId).isEmpty());

    places.findViewById(R.id.edit_place_back).performClick();
    back(places, main);
    assertEquals(Collections.singletonList("广州"), pageNames());
  }

  /** A finger held on a row past the long-press time, then lifted. */
  private static void longPress(GridView grid, int position) {
    View row = grid.getChildAt(position);
    // getLeft and getTop are relative to the grid, which is the frame the events are dispatched
    // in.
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + row.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    // Running the looper past the tap and long-press timeouts lets the long-press check the view
    // posted on ACTION_DOWN fire while the finger is still down.
    shadowOf(Looper.getMainLooper()).idleFor(
        Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
    // The up event keeps the down time, so it ends the same gesture.
    grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }

  @Test
  public void tappingASavedAreaShowsItsOwnPageBehindTheHome() throws Exception {
    String userId = logIn();
    addOnServer(userId, "440104");
    addOnServer(userId, "440403");
    // The home is saved straight through the API with the login's token before the launcher
    // starts.
    RetrofitClients.getUserChildRetrofit().create(UserChildApi.class).addHome(new JSONObject().put("user_id", userId)
        .put("token", PrefsUtil.getString("token", app)).put("id", 0).put("home_name", "福田口岸")
        .put("home_areacode", "440304").put("home_lnglat", "114.07,22.52")).toBlocking().first();
    main = startMain();
    await(() -> pageCount() == 3);
    EditPlaceActivity places = openPlaceManager();
    await(() -> placeNames(places).contains("福田口岸"));
    tapPlace(places, "越秀区");
    assertTrue(places.isFinishing());
    back(places, main);
    // The home now comes right after the first page, ahead of the saved areas.
    assertEquals(Arrays.asList("广州", "福田口岸", "广州市-越秀区", "珠海市-斗门区"), pageNames());
    assertEquals("广州市-越秀区", currentPageName());

    // The page's home button moves the pager to the home's page.
    currentPage().findViewById(R.id.home_place_button).performClick();
    idle();
    assertEquals("福田口岸", currentPageName());
  }
}
