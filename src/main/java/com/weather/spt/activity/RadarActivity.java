/*
 * Shows the radar web page for an area in a WebView with JavaScript on, and starts a ten-second
 * timer along with the load; the timer is removed when the activity is destroyed.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.db.Area;
import com.weather.spt.net.api.ApiUrls;

/**
 * Full-screen radar page of the area passed as extra "area"; the local error page replaces it
 * when no title arrives in time.
 */
public class RadarActivity extends AppCompatActivity {
    /**
     * Ten seconds, in milliseconds, as postDelayed expects.
     */
    static final long LOAD_TIMEOUT = 10 * 1000;

    /**
     * Starts false.
     */
    boolean titleReceived;
    WebView webView;

    private final Handler handler = new Handler();
    private RadarLoadTimeoutTask timeoutTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);

        // The caller has to pass a serialized Area as "area"; its code, longitude, latitude and
        // name, in that order, fill the URL template.
        Area area = (Area) getIntent().getSerializableExtra("area");
        webView = findViewById(R.id.radar_page_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new RadarWebChromeClient(this));
        webView.loadUrl(String.format(ApiUrls.tklNewgis2LdUrl, area.getAreaCode(), area.getLng(), area.getLat(), area.getName()));
        timeoutTask = new RadarLoadTimeoutTask(this);
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task means the timeout never runs against a destroyed activity.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
