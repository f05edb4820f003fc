package com.weather.spt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one place edit row; the owner is the adapter that made it.
 */
public class HomeWeatherViewHolder {
    final PlaceEditAdapter owner;
    public LinearLayout headerLayout;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView arrowView;
    public LinearLayout detailLayout;
    public TextView detailView;
    public ImageView detailIconView;
    public TextView secondView;
    public ImageView secondIconView;
    public TextView thirdView;
    public ImageView thirdIconView;
    public RelativeLayout rootLayout;

    public HomeWeatherViewHolder(PlaceEditAdapter owner) {
        this.owner = owner;
    }
}
