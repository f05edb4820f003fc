/*
 * Animates a map ground overlay by stepping through bitmaps 1 to 5 every two seconds and
 * highlighting the matching label each time. The first run creates the overlay, fitted to
 * activity.bounds.
 */
package com.weather.spt.activity;

import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;

class OverlayCarouselTask implements Runnable {

    public int index;
    final GaoRatiaMapActivity activity;
    GroundOverlay overlay;

    OverlayCarouselTask(GaoRatiaMapActivity activity) {
        this.activity = activity;
        // Starts at 1, so this task never shows bitmaps[0] or labels[0].
        index = 1;
    }

    @Override
    public void run() {
        if (overlay == null) {
            overlay = activity.aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(0.5f, 0.5f)
                    .transparency(0.1f)
                    .positionFromBounds(activity.bounds));
        }
        overlay.setImage(BitmapDescriptorFactory.fromBitmap(activity.bitmaps[index]));
        for (TextView textView : activity.labels) {
            activity.resetLabel(textView);
        }
        GaoRatiaMapActivity.updateLabel(activity, activity.labels[index]);
        // The pre-increment wraps after 5: showing 5 makes index 6, which is reset to 1.
        if (++index > 5) {
            index = 1;
        }
        // This reposts the activity's carouselTask field, which must be this instance for index to
        // keep advancing.
        activity.handler.postDelayed(activity.carouselTask, 2000);
    }
}
