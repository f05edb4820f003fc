/*
 * Completion listener for the overlay map images. It puts each loaded bitmap and its time label
 * into the slot matching its URI and logs it. The switch is enabled once six have loaded.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.weather.spt.bean.WeatherBean;

import java.util.List;
import java.util.Map;

class GaoRatiaImageLoadListener extends SimpleImageLoadingListener {
    final GaoRatiaMapActivity activity;
    /**
     * Maps each image URI to its index in urlList, dateViews and bitmaps.
     */
    final Map indexMap;
    final List urlList;

    GaoRatiaImageLoadListener(GaoRatiaMapActivity activity, Map indexMap, List urlList) {
        this.activity = activity;
        this.indexMap = indexMap;
        this.urlList = urlList;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // The index comes from the URI, so images that finish out of order still land beside their
        // own date label.
        int index = (int) indexMap.get(imageUri);

        activity.dateViews[index].setText(((WeatherBean.RowsBean.CappiBean) urlList.get(index)).getDt());
        activity.bitmaps[index] = loadedImage;

        Log.i("GaoRatiaMapActivity", "onLoadingComplete: " + imageUri
                + "--" + ((WeatherBean.RowsBean.CappiBean) urlList.get(index)).getDt()
                + "--" + ((WeatherBean.RowsBean.CappiBean) urlList.get(index)).getUrl());

        // This is checked before the increment, so the sixth completion, with count 5, triggers
        // it.
        if (activity.loadedCount == 5) {
            // 叠加图片全部加载完成，启用切换开关
            activity.overlaySwitch.setOnCheckedChangeListener(activity);
            activity.overlaySwitch.setEnabled(true);
            // The listener is attached first, so if the switch was off, this call reaches the
            // activity's onCheckedChanged.
            activity.overlaySwitch.setChecked(true);
        }

        activity.loadedCount++;
    }
}
