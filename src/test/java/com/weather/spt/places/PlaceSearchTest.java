/*
 * Adds a city through the place manager's 城市 slot, once by drilling down province, city and area
 * lists and once by a name search, and checks the search history kept in prefs. Each picker is
 * built from the intent its parent started, and back passes results up, innermost first. The
 * search test makes the server fail the first add and succeed on the second.
 */
package com.weather.spt.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.SearchView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.activity.AreaDetailActivity;
import com.weather.spt.activity.CityDetailActivity;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.PlaceSearchActivity;
import com.weather.spt.push.PrefsUtil;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Adding a city: by province, city and area, or by searching its name; the search history. */
public class PlaceSearchTest extends PlacesTestBase {

  @Test
  public void picksAProvinceACityAndAnAreaAndSeesItsPage() throws Exception {
    EditPlaceActivity places = openPlaceManager();
    tapPlace(places, "城市");
    PlaceSearchActivity search = next(places, PlaceSearchActivity.class);
    row(search, R.id.place_province_list, "广东省").performClick();
    CityDetailActivity cities = next(search, CityDetailActivity.class);
    row(cities, R.id.city_detail_list, "深圳市").performClick();
    AreaDetailActivity areas = next(cities, AreaDetailActivity.class);
    row(areas, R.id.area_detail_list, "福田区").performClick();
    // Picking an area finishes the areas screen, so results are walked back up three screens.
    back(areas, cities);
    back(cities, search);
    back(search, places);
    // The new area sits before the add-city slot.
    assertEquals(Arrays.asList("家", "小孩", "小孩", "福田区", "城市"), placeNames(places));

    places.findViewById(R.id.edit_place_back).performClick();
    back(places, main);
    assertEquals(Arrays.asList("广州", "深圳市-福田区"), pageNames());
  }

  @Test
  public void searchesAnAreaByNameAndAddsItOnTheServer() throws Exception {
    String userId = logIn();
    EditPlaceActivity places = openPlaceManager();
    // The first add fails on the server and says so; the second is saved.
    for (boolean failing : new boolean[] {true, false}) {
      server().setFailing(failing);
      tapPlace(places, "城市");
      PlaceSearchActivity search = next(places, PlaceSearchActivity.class);
      ((SearchView) search.findViewById(R.id.place_search_search)).setQuery("南山", true);
      // In this screen a long click adds the result.
      row(search, R.id.place_search_result_list, "南山区").performLongClick();
      back(search, places);
      if (failing) {
        await(() -> places.getString(R.string.get_city_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(placeNames(places).contains("南山区"));
      }
    }
    await(() -> placeNames(places).contains("南山区"));
    // Only the attempt that succeeded left a row on the server.
    assertEquals(Collections.singletonList("440305"), serverAreas(userId));
    assertEquals("南山区", PrefsUtil.getString("history", app));
  }

  @Test
  public void reusesAndClearsTheSearchHistory() throws Exception {
    // History is stored as names joined by commas; these two give two rows.
    PrefsUtil.putString("history", "福田区,南山区", app);
    EditPlaceActivity places = openPlaceManager();
    tapPlace(places, "城市");
    PlaceSearchActivity search = next(places, PlaceSearchActivity.class);
    ListView history = (ListView) search.findViewById(R.id.place_search_history_list);
    assertEquals(2, history.getCount());
    // Tapping a history row searches its name, so that name's result row appears.
    shadowOf(history).performItemClick(1);
    row(search, R.id.place_search_result_list, "南山区");

    ((SearchView) search.findViewById(R.id.place_search_search)).setQuery("", false);
    search.findViewById(R.id.place_search_history_clear).performClick();
    assertEquals(0, history.getCount());
    // Clearing removes the key, so it reads back as null rather than empty.
    assertNull(PrefsUtil.getString("history", app));
  }
}
