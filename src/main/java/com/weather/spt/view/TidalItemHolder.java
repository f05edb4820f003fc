package com.weather.spt.view;

import android.widget.TextView;

/**
 * Caches one tide column's views, stored in that column's tag.
 */
class TidalItemHolder {

    /**
     * Fixed for the column. The text views are filled in after construction.
     */
    final TidalView tidalView;

    TextView titleView;

    TextView timeView;

    TextView heightView;

    TidalItemHolder(TidalView tidalView) {
        this.tidalView = tidalView;
    }
}
