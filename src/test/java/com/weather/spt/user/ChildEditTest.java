/*
 * Adds, edits and deletes a child through the place manager while logged in, checking both the
 * place grid and the children list held in GlobalCache. The school comes from the POI keyword
 * search screen, whose first result returns to the child editor, and the home screen's children
 * button then shows it as the area name. Editing returns a photo file through the chooser's
 * result, which must come back as an uploaded image url. Deleting needs the dialog's positive
 * button.
 */
package com.weather.spt.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.activity.ChildEditActivity;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.TXPoiKeywordSearchActivity;
import com.weather.spt.adapter.WeatherAdapter;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ChildrenBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A child and its school, from the place manager of the launcher's menu, logged in. */
public class ChildEditTest extends UserTestBase {

  @Test
  public void addAChildWithASchoolEditItAndDeleteIt() throws Exception {
    logIn();
    chooseMore("地点管理");
    EditPlaceActivity places = next(main, EditPlaceActivity.class);
    // The empty child slot is named 小孩 until a child is saved under it.
    await(() -> placeNames(places).contains("小孩"));
    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    // The click uses the row index found by name, so it follows the order in which the grid lays
    // out its rows.
    shadowOf(grid).performItemClick(placeNames(places).indexOf("小孩"));
    ChildEditActivity child = next(places, ChildEditActivity.class);
    ((TextView) child.findViewById(R.id.child_edit_name)).setText("小明");
    click(child, R.id.child_edit_school);
    TXPoiKeywordSearchActivity poi = next(child, TXPoiKeywordSearchActivity.class);
    ((TextView) poi.findViewById(R.id.poi_search_keyword)).setText("深圳湾公园");
    RecyclerView results = (RecyclerView) poi.findViewById(R.id.poi_search_result_list);
    // The result list fills later, so its first row is clicked only once one exists.
    await(() -> results.getChildCount() > 0);
    results.getChildAt(0).performClick();
    back(poi, child);
    // Returning from the search screen fills the school field with the chosen result's name.
    assertEquals("深圳湾公园", text(child, R.id.child_edit_school));
    click(child, R.id.child_edit_save);
    await(child::isFinishing);
    back(child, places);
    await(() -> placeNames(places).contains("小明"));

    // The home screen's children button now shows the school.
    Fragment page = currentPage();
    page.getView().findViewById(R.id.home_children_button).performClick();
    idle();
    // The page is fetched again after the click, so the check reads whatever page the pager shows
    // then.
    assertEquals("深圳湾公园", ((TextView) currentPage().getView().findViewById(R.id.home_area_name)).getText().toString());

    // Edit: a photo and a new name.
    click(places, R.id.edit_place_button);
    // Edit mode is switched on first, which shows the row arrow that openChild taps.
    ChildEditActivity edit = openChild(places, "小明");
    File photo = File.createTempFile("child", ".png");
    // A small file on disk for the chooser; the screen only sees its path, through the result
    // intent.
    Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    click(edit, R.id.child_edit_photo);
    Intent chooser = shadowOf(edit).getNextStartedActivity();
    shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    // The picked photo is uploaded as it returns, before save, so the cached child has a logo url
    // at this point.
    await(() -> children().get(0).getChild_logo() != null);
    ((TextView) edit.findViewById(R.id.child_edit_name)).setText("小红");
    click(edit, R.id.child_edit_save);
    await(edit::isFinishing);
    back(edit, places);
    await(() -> placeNames(places).contains("小红"));
    // The logo must be a url in the server's upload folder, not the local file path.
    assertTrue(children().get(0).getChild_logo().contains("/img/upload"));

    // Delete, after the confirmation.
    ChildEditActivity delete = openChild(places, "小红");
    click(delete, R.id.child_edit_delete);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(delete::isFinishing);
    back(delete, places);
    await(() -> !placeNames(places).contains("小红"));
    // Deleting the only child leaves the cached list empty.
    assertTrue(children().isEmpty());
  }

  /** The child's row arrow, shown in edit mode. */
  private ChildEditActivity openChild(EditPlaceActivity places, String name) {
    // Lets the grid lay out its edit-mode rows before a child view is taken by index.
    idle();
    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    // indexOf gives -1 for a missing name and getChildAt(-1) returns null, so a missing child
    // fails here.
    grid.getChildAt(placeNames(places).indexOf(name)).findViewById(R.id.city_delete_edit).performClick();
    return next(places, ChildEditActivity.class);
  }

  private static List<ChildrenBean> children() {
    return GlobalCache.homeAndChildSchool.getData().getChildren();
  }

  private Fragment currentPage() {
    ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
    return ((WeatherAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
  }

  /** The names under the place manager's rows: 家, 小孩, 城市 for empty slots. */
  private static List<String> placeNames(EditPlaceActivity places) {
    GridView grid = (GridView) places.findViewById(R.id.edit_place_grid);
    List<String> names = new ArrayList<>();
    // Only rows the grid has laid out are read, so rows outside the visible area are left out of
    // the list.
    for (int i = 0; i < grid.getChildCount(); i++) {
      names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString());
    }
    return names;
  }
}
