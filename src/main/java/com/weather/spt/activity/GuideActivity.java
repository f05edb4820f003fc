/*
 * Asks BackgroundPresenter for the lead-page data, with this activity as its listener. Each entry
 * of the Gson-parsed AdsBackgroundBean becomes one centre-cropped ImageView that ImageLoader fills
 * from its img_url, and a GuideAdapter serves them as the pages.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.adapter.GuideAdapter;
import com.weather.spt.bean.AdsBackgroundBean;
import com.weather.spt.presenter.AdsListener;
import com.weather.spt.presenter.BackgroundPresenter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-run guide over the home screen: one page per image of the server's lead-page data
 * (BackgroundPresenter.requestAds); the start button closes it.
 */
public class GuideActivity extends AppCompatActivity implements AdsListener {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = findViewById(R.id.guide_view_pager);
        // The start button closes the guide at any time, even before the pages arrive.
        findViewById(R.id.guide_start_button).setOnClickListener(v -> finish());
        BackgroundPresenter client = new BackgroundPresenter();
        client.setAdsListener(this);
        client.requestAds();
    }

    @Override
    public void onSuccess(JSONObject json) {
        // The JSONObject is turned back into text so Gson can map it onto the bean.
        AdsBackgroundBean bean = new Gson().fromJson(json.toString(), AdsBackgroundBean.class);
        List<View> pages = new ArrayList<>();
        // A missing ads list still sets an adapter, with zero pages.
        if (bean.getAds() != null) {
            for (AdsBackgroundBean.AdsBean page : bean.getAds()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // displayImage loads asynchronously, so the page is added at once and its picture
                // appears when it arrives.
                ImageLoader.getInstance().displayImage(page.getImg_url(), imageView);
                pages.add(imageView);
            }
        }
        viewPager.setAdapter(new GuideAdapter(pages));
    }

    @Override
    public void onError(Throwable throwable) {
        // On error no adapter is set, leaving only the start button usable.
        Log.w("GuideActivity", "no lead-page data", throwable);
    }
}
