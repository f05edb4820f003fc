/*
 * Plain holder for the view references that one PlaceEditAdapter row needs, plus a link back to
 * that adapter. All view fields start null and must be assigned after the row layout is inflated.
 */
package com.weather.spt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlaceEditViewHolder {
    final PlaceEditAdapter owner;
    public LinearLayout headerLayout;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView editButton;
    public LinearLayout addLayout;
    public TextView addTextView;
    public ImageView addIconView;
    public TextView unknownWeatherView;
    public ImageView cornerMarkView;
    public TextView cityNameView;
    public ImageView placeIconView;
    public RelativeLayout rootLayout;

    public PlaceEditViewHolder(PlaceEditAdapter owner) {
        this.owner = owner;
    }
}
