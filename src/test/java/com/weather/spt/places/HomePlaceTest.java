/*
 * Sets the home through the place manager's 家 slot: the POI search's region popup is switched to
 * 广州市, a keyword is typed, and tapping the matching result closes the search; the place manager's
 * first slot must then show that name.
 */
package com.weather.spt.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.TXPoiKeywordSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** The home set through the place search, saved on the server. */
public class HomePlaceTest extends PlacesTestBase {

  @Test
  public void setsTheHomeThroughPlaceSearch() throws Exception {
    logIn();
    EditPlaceActivity places = openPlaceManager();
    tapPlace(places, "家");
    TXPoiKeywordSearchActivity poi = next(places, TXPoiKeywordSearchActivity.class);

    poi.findViewById(R.id.poi_search_region).performClick();
    PopupMenu regions = ShadowPopupMenu.getLatestPopupMenu();
    for (int i = 0; i < regions.getMenu().size(); i++) {
      MenuItem item = regions.getMenu().getItem(i);
      // Titles are compared as text because getTitle returns a CharSequence.
      if ("广州市".contentEquals(item.getTitle())) {
        shadowOf(regions).getOnMenuItemClickListener().onMenuItemClick(item);
      }
    }
    assertEquals("广州市", ((TextView) poi.findViewById(R.id.poi_search_region)).getText().toString());
    ((EditText) poi.findViewById(R.id.poi_search_keyword)).setText("广州塔");
    // row waits for the result to be listed, so the search reply is in before the tap.
    row(poi, R.id.poi_search_result_list, "广州塔").performClick();
    await(poi::isFinishing);

    back(poi, places);
    await(() -> "广州塔".equals(placeNames(places).get(0)));
  }
}
