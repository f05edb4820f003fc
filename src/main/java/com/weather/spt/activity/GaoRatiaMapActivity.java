/*
 * Takes up to six radar image entries from the intent and loads each URL through the shared
 * ImageLoader. One GaoRatiaImageLoadListener, which also gets a map from each URL to its list
 * position, handles every load. The overlay switch starts disabled. onCheckedChanged drops any
 * queued OverlayCarouselTask run, shows or hides that task's overlay and, when checked, posts the
 * task again. The MapView follows the activity's create, resume, pause and destroy calls.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.bean.WeatherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * High-resolution radar map: loads the six radar images passed as extra "cappi" (a list of
 * WeatherBean.RowsBean.CappiBean) and, once all are in, plays them as one ground overlay.
 */
public class GaoRatiaMapActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Six label ids, as many as the bitmap slots. dateViews keeps their order.
     */
    private static final int[] DATE_IDS = {R.id.gao_ratia_date1, R.id.gao_ratia_date2, R.id.gao_ratia_date3,
            R.id.gao_ratia_date4, R.id.gao_ratia_date5, R.id.gao_ratia_date6};

    /**
     * Slots follow the position in the cappi list. Neither this array nor loadedCount is written
     * in this class, and the listener and the task both receive the activity.
     */
    final Bitmap[] bitmaps = new Bitmap[6];
    int loadedCount;
    final Handler handler = new Handler();
    OverlayCarouselTask carouselTask;
    Runnable autoPlayRunnable;
    TextView[] dateViews;
    TextView[] labels;
    CompoundButton overlaySwitch;
    AMap aMap;
    /** The area the radar images cover. */
    LatLngBounds bounds = new LatLngBounds(new LatLng(20.1, 109.6), new LatLng(25.6, 117.4));

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gao_ratia_map);

        mapView = findViewById(R.id.gao_ratia_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        findViewById(R.id.gao_ratia_back).setOnClickListener(new GaoRatiaBackClickListener(this));
        overlaySwitch = findViewById(R.id.gao_ratia_switch);
        // Starts disabled, and this class never enables it.
        overlaySwitch.setEnabled(false);
        dateViews = new TextView[DATE_IDS.length];
        for (int i = 0; i < DATE_IDS.length; i++) {
            dateViews[i] = findViewById(DATE_IDS[i]);
        }
        // labels is the same array as dateViews, not a copy.
        labels = dateViews;
        carouselTask = new OverlayCarouselTask(this);
        // This is the same object as carouselTask, so removing carouselTask from the handler
        // covers this name too.
        autoPlayRunnable = carouselTask;

        // Unchecked cast of the serializable extra. MainActivity puts an ArrayList here only when
        // the page's weather has cappi data, so the extra may be absent.
        List<WeatherBean.RowsBean.CappiBean> cappiList =
                (List<WeatherBean.RowsBean.CappiBean>) getIntent().getSerializableExtra("cappi");
        if (cappiList != null) {
            // subList caps the list at bitmaps.length. With 8 entries only the first 6 load, with
            // 3 entries three load, and an empty list loads nothing.
            loadImages(cappiList.subList(0, Math.min(cappiList.size(), bitmaps.length)));
        }
    }

    private void loadImages(List<WeatherBean.RowsBean.CappiBean> cappiList) {
        // Maps each URL to its list position, since the image callbacks receive the URI. With
        // duplicate URLs, the last position wins.
        Map<String, Integer> indexMap = new HashMap<>();
        for (int i = 0; i < cappiList.size(); i++) {
            indexMap.put(cappiList.get(i).getUrl(), i);
        }
        GaoRatiaImageLoadListener listener = new GaoRatiaImageLoadListener(this, indexMap, cappiList);
        for (WeatherBean.RowsBean.CappiBean cappi : cappiList) {
            ImageLoader.getInstance().loadImage(cappi.getUrl(), listener);
        }
    }

    /**
     * resetLabel and updateLabel only clear or set the view's selected state.
     */
    void resetLabel(TextView label) {
        label.setSelected(false);
    }

    static void updateLabel(GaoRatiaMapActivity activity, TextView label) {
        label.setSelected(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Removing first keeps two runs of the task from being queued when the switch is turned on
        // twice.
        handler.removeCallbacks(carouselTask);
        // overlay may still be null, so visibility is changed only when it exists.
        if (carouselTask.overlay != null) {
            carouselTask.overlay.setVisible(isChecked);
        }
        if (isChecked) {
            // post runs the task on a later pass of the main loop, not inside this call.
            handler.post(carouselTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Queued runs are removed before the map is destroyed, so the task cannot run afterwards.
        handler.removeCallbacks(carouselTask);
        mapView.onDestroy();
        super.onDestroy();
    }
}
