/*
 * Holds a title view and one TextView slot per id in host.textViewIds; every slot starts null.
 */
package com.weather.spt.adapter;

import android.widget.TextView;

class GridViewHolder {
    final AlertInfoAdapter host;
    TextView titleView;
    TextView[] textViews;

    GridViewHolder(AlertInfoAdapter host) {
        this.host = host;

        textViews = new TextView[host.textViewIds.length];
    }
}
