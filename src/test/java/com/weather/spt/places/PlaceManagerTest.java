package com.weather.spt.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.push.PrefsUtil;

import java.util.Arrays;
import java.util.Collections;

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
    assertEquals("福田区", placeNames(places).get(3));

    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(3), 3, 3);
    idle();
    View delete = placeRow(places, "福田区").findViewById(R.id.city_delete_edit);
    assertEquals(View.VISIBLE, delete.getVisibility());
    delete.performClick();
    await(() -> !placeNames(places).contains("福田区"));
    assertTrue(serverAreas(userId).isEmpty());

    places.findViewById(R.id.edit_place_back).performClick();
    back(places, main);
    assertEquals(Collections.singletonList("广州"), pageNames());
  }

  @Test
  public void tappingASavedAreaShowsItOnTheHomeScreen() throws Exception {
    PrefsUtil.putString("userLocalData", new Gson().toJson(Arrays.asList(
        area("440304", "深圳市-福田区", 0), area("440305", "深圳市-南山区", 0))), app);
    EditPlaceActivity places = openPlaceManager();
    tapPlace(places, "南山区");
    assertTrue(places.isFinishing());
    back(places, main);
    assertEquals("深圳市-南山区", currentPageName());
  }
}
