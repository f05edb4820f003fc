/*
 * Builds six radar frames as JSON, with times 14:01 to 14:06 and image URLs on the test server,
 * and parses them with Gson. The list goes to the map screen as the "cappi" extra. Once the
 * overlay switch is on, the test checks that each date label shows its time and that each image
 * was requested from the server. It then advances fake time two seconds per step and tracks which
 * label is selected and which bitmap the map's first ground overlay holds.
 */
package com.weather.spt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.GroundOverlay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weather.spt.TestApp;
import com.weather.spt.activity.GaoRatiaMapActivity;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The high-resolution radar map loads its six images from the server and plays them. */
public class GaoRatiaMapTest extends TestApp {
  static final int[] DATES = {R.id.gao_ratia_date1, R.id.gao_ratia_date2, R.id.gao_ratia_date3,
      R.id.gao_ratia_date4, R.id.gao_ratia_date5, R.id.gao_ratia_date6};

  @Test
  public void loadsTheSixRadarImagesAndCyclesThem() throws Exception {
    StandInServer server = server();
    StringBuilder json = new StringBuilder("[");
    for (int i = 1; i <= 6; i++) {
      // For i = 1 this appends {"dt":"14:01","url":"<base>/img/radar_440100_1.png"}; each later
      // item is preceded by a comma.
      json.append(i > 1 ? "," : "").append("{\"dt\":\"14:0").append(i).append("\",\"url\":\"")
          .append(server.baseUrl()).append("/img/radar_440100_").append(i).append(".png\"}");
    }
    ArrayList<WeatherBean.RowsBean.CappiBean> cappi = new Gson().fromJson(json.append("]").toString(),
        new TypeToken<ArrayList<WeatherBean.RowsBean.CappiBean>>() {}.getType());
    GaoRatiaMapActivity map = Robolectric.buildActivity(GaoRatiaMapActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), GaoRatiaMapActivity.class).putExtra("cappi", cappi)).setup().get();

    CompoundButton overlaySwitch = (CompoundButton) map.findViewById(R.id.gao_ratia_switch);
    // The switch turning on is the condition the test waits for before it reads the labels and the
    // server's requests.
    await(overlaySwitch::isChecked);
    for (int i = 1; i <= 6; i++) {
      assertEquals("14:0" + i, date(map, i - 1).getText().toString());
      String path = "/img/radar_440100_" + i + ".png";
      assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(path)));
    }

    // getGroundOverlays returns the overlays in the order they were added; the image is read from
    // the first one.
    GroundOverlay overlay = ((MapView) map.findViewById(R.id.gao_ratia_map)).getMap().getGroundOverlays().get(0);
    Bitmap[] shown = new Bitmap[6];
    for (int step = 0; step < 6; step++) {
      // The selected label runs 1, 2, 3, 4, 5 and then 1 again, because step 5 gives 5 % 5 + 1 =
      // 1; label 0 is never selected in these six steps.
      int index = step % 5 + 1;
      for (int i = 0; i < 6; i++) {
        assertEquals(i == index, date(map, i).isSelected());
      }
      shown[step] = overlay.getImage().getBitmap();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
    // Neighbouring steps among the first five must show different bitmaps, and step 5, back on
    // label 1, must show the very same bitmap object as step 0.
    for (int step = 1; step < 5; step++) {
      assertNotSame(shown[step - 1], shown[step]);
    }
    assertSame(shown[0], shown[5]);
  }

  static TextView date(GaoRatiaMapActivity map, int index) {
    return (TextView) map.findViewById(DATES[index]);
  }
}
