package com.weather.spt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one AlertInfoAdapter2 row; filled in by getView.
 */
class AlertInfoViewHolder {
    final AlertInfoAdapter2 adapter;

    ImageView icon;
    TextView title;
    TextView time;
    TextView publisher;

    AlertInfoViewHolder(AlertInfoAdapter2 adapter) {
        this.adapter = adapter;
    }
}
