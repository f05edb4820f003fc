/*
 * Opens the diagnostics screen and runs its pending main-looper work. It checks that the list has
 * 20 rows, that the first row is the "app基本信息" header and that the row at index 2 is
 * appVersionName with 2.5.3. Clicking that row's copy button must put 2.5.3 on the clipboard and
 * show a toast made of the label and "复制成功。".
 */
package com.weather.spt.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.TestApp;
import com.weather.spt.graytest.GrayTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The diagnostics list shows its rows, and a row's copy button puts its value on the clipboard. */
public class GrayTestActivityTest extends TestApp {

  @Test
  public void listsTheRowsAndCopiesOne() {
    GrayTestActivity gray = Robolectric.buildActivity(GrayTestActivity.class).setup().get();
    // Runs the queued main-looper tasks so the list has laid out its rows before getChildAt reads
    // them.
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = (RecyclerView) gray.findViewById(R.id.recyclerView);
    assertEquals(20, list.getAdapter().getItemCount());
    assertEquals("app基本信息", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    // getChildAt counts laid-out child views, so index 2 is the third shown row, here the version
    // row after the header and one other row.
    View versionRow = list.getChildAt(2);
    assertEquals("appVersionName", ((TextView) versionRow.findViewById(R.id.label)).getText().toString());
    assertEquals("2.5.3", ((TextView) versionRow.findViewById(R.id.content)).getText().toString());

    versionRow.findViewById(R.id.copy).performClick();
    ClipboardManager clipboard = (ClipboardManager) gray.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("2.5.3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("appVersionName复制成功。", ShadowToast.getTextOfLatestToast());
  }
}
