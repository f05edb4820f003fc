/*
 * Gives the tide dialog a TidalBean holding two tides and reads its column view. Column 0 must
 * hold the headings, and columns 1 and 2 the type, time and height of each tide. Columns 3 and 4,
 * for which no tide is set, must be hidden. Clicking the close button must finish the activity.
 */
package com.weather.spt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.activity.TidaDialogActivity;
import com.weather.spt.bean.TidalBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The tide dialog shows one column per tide it is given and closes. */
public class TidaDialogTest extends TestApp {

  @Test
  public void showsTheTideColumnsAndCloses() {
    TidalBean tidal = new TidalBean();
    tidal.setTide1_type("高潮");
    tidal.setTide1_time("03:12");
    // Heights are set as whole numbers and are expected back as plain text, e.g. 182 shows as
    // "182" under the 潮高(cm) heading.
    tidal.setTide1_height(182);
    tidal.setTide2_type("低潮");
    tidal.setTide2_time("09:40");
    tidal.setTide2_height(35);
    TidaDialogActivity dialog = Robolectric.buildActivity(TidaDialogActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TidaDialogActivity.class).putExtra("tidal", tidal)).setup().get();

    ViewGroup tidalView = (ViewGroup) dialog.findViewById(R.id.tida_tidal_view);
    assertEquals("潮汐 时间 潮高(cm)", column(tidalView, 0));
    assertEquals("高潮 03:12 182", column(tidalView, 1));
    assertEquals("低潮 09:40 35", column(tidalView, 2));
    // Only the first three columns have data here, so the two remaining ones must be GONE rather
    // than showing empty text.
    assertEquals(View.GONE, tidalView.getChildAt(3).getVisibility());
    assertEquals(View.GONE, tidalView.getChildAt(4).getVisibility());

    dialog.findViewById(R.id.tida_close).performClick();
    assertTrue(dialog.isFinishing());
  }

  /**
   * Joins the title, time and height texts of one column with single spaces, e.g. "高潮 03:12 182"
   * for column 1.
   */
  static String column(ViewGroup tidalView, int index) {
    View column = tidalView.getChildAt(index);
    return text(column, R.id.tidal_title_textview) + " " + text(column, R.id.tidal_time_textview) + " "
        + text(column, R.id.tidal_cm_textview);
  }

  static String text(View column, int id) {
    return ((TextView) column.findViewById(id)).getText().toString();
  }
}
