package com.weather.spt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one AlertInfoDetailAdapter row; filled in by getView.
 */
class AlertInfoViewHolder {
    final AlertInfoDetailAdapter adapter;

    ImageView icon;
    TextView title;
    TextView time;
    TextView publisher;

    AlertInfoViewHolder(AlertInfoDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
