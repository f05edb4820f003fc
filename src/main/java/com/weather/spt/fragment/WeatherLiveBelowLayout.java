/*
 * Shows the air-quality section below the live weather: an arc gauge for the AQI, and text for
 * PM2.5, PM10, CO, SO2, NO2, O3 and a city ranking. The constructor inflates the layout and finds
 * the views. setAirQuality then fills them from a BundleEvent's Bundle, showing "N/A" for any
 * value missing from it. No data is kept between calls; each call rewrites every text and the
 * gauge value.
 */
package com.weather.spt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.event.BundleEvent;
import com.weather.spt.view.ColorArcProgressBar;

public class WeatherLiveBelowLayout extends FrameLayout {
    private ColorArcProgressBar arcProgressBar;
    private TextView pm25View;
    private TextView pm10View;
    private TextView coView;
    private TextView aqiRankView;
    private TextView so2View;
    private TextView no2View;
    private TextView o3View;
    View rootView;
    private Context context;


    public WeatherLiveBelowLayout(@NonNull Context context) {
        this(context ,null);
    }

    public WeatherLiveBelowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the views exist before setAirQuality can be called.
     */
    public WeatherLiveBelowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        initViews(layoutInflater);
    }

    public View initViews(LayoutInflater layoutInflater) {
        // Attaches the inflated layout to this FrameLayout, so rootView is this view and the
        // lookups search its new children.
        rootView = layoutInflater.inflate(R.layout.fragment_home_below_weatherlive, this);
        arcProgressBar = rootView.findViewById(R.id.air_progress_bar);
        pm25View = rootView.findViewById(R.id.pm_25);
        pm10View = rootView.findViewById(R.id.pm_10);
        so2View = rootView.findViewById(R.id.so2);
        no2View = rootView.findViewById(R.id.no2);
        o3View = rootView.findViewById(R.id.o3);
        coView = rootView.findViewById(R.id.co);
        aqiRankView = rootView.findViewById(R.id.aqi_rank);
        return rootView;
    }



    /**
     * The gauge is made visible on every call, even when the Bundle carries no AQI.
     */
    public void setAirQuality(BundleEvent bundleEvent) {

        Bundle bundle = bundleEvent.getBundle();


        //圆形进度条的展示
        arcProgressBar.setVisibility(View.VISIBLE);
        // Bundle.getInt gives 0 for a missing key, so an AQI of 0 counts as no data: the gauge
        // shows 0 and "N/A" even when a message is present.
        if ((bundle.getInt("aqiNumber") != 0) && (bundle.getString("aqiMessage") != null)) {
            int aqiNumber = bundle.getInt("aqiNumber");
            String aqiMessage = bundle.getString("aqiMessage");
            arcProgressBar.setValue(aqiNumber);
            arcProgressBar.setSubtitle(aqiMessage);

        }else {
            arcProgressBar.setValue(0f);
            arcProgressBar.setSubtitle("N/A");
        }
        // "alertResourser" holds a drawable id, and 0 (also the missing-key value) hides the icon.
        // "alertColor" is applied only when an icon is shown, so otherwise the previous value
        // color stays.
        int aqiIconRes = bundle.getInt("alertResourser");

        if (aqiIconRes != 0) {
            arcProgressBar.setShowIcon(true);
            arcProgressBar.setIconResource(bundle.getInt("alertResourser"));
            arcProgressBar.setValueColor(bundle.getString("alertColor"));
        }else{
            arcProgressBar.setShowIcon(false);
        }

        //二级各种气象数据的展示
        if (bundle.getString("pm_pm25") != null)
            pm25View.setText(String.format(context.getString(R.string.pm_25), bundle.getString("pm_pm25")));
        else pm25View.setText(String.format(context.getString(R.string.pm_25), "N/A"));

        // Each pollutant value, or "N/A", is inserted into its own string resource, so the
        // surrounding text comes from the resource.
        if (bundle.getString("pm_pm10") != null)
            pm10View.setText(String.format(context.getString(R.string.pm_10), bundle.getString("pm_pm10")));
        else pm10View.setText( String.format(context.getString(R.string.pm_10), "N/A"));

        if (bundle.getString("pm_co") != null)
            coView.setText(String.format(context.getString(R.string.CO), bundle.getString("pm_co")));
        else coView.setText(String.format(context.getString(R.string.CO), "N/A"));

        if (bundle.getString("pm_so2") != null)
            so2View.setText(String.format(context.getString(R.string.SO2), bundle.getString("pm_so2")));
        else so2View.setText(String.format(context.getString(R.string.SO2), "N/A"));

        if (bundle.getString("pm_no2") != null)
            no2View.setText(String.format(context.getString(R.string.NO2), bundle.getString("pm_no2")));
        else no2View.setText(String.format(context.getString(R.string.NO2), "N/A"));

        if (bundle.getString("pm_o3") != null)
            o3View.setText(String.format(context.getString(R.string.O3), bundle.getString("pm_o3")));
        else o3View.setText(String.format(context.getString(R.string.O3), "N/A"));

        // The ranking gets the suffix " 位"; a missing ranking shows plain "N/A" without it.
        if (bundle.getString("pm_aqi_city_rank") != null)
            aqiRankView.setText(bundle.getString("pm_aqi_city_rank") + " 位");
        else aqiRankView.setText("N/A");


    }



}
