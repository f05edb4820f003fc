package com.weather.spt.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Hosts the radar web page. When the page reports no title within the timeout, the local error
 * page is shown and the retry view becomes clickable; a click on it loads the page again.
 */
public class RadarBelowLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Ten seconds: RadarTimeoutTask runs 10,000 ms after each loadRadar.
     */
    private static final long TIMEOUT_MILLIS = 10000;
    boolean titleReceived;
    WebView webView;
    View loadingView;
    View retryView;
    private String url;

    public RadarBelowLayout(Context context) {
        this(context, null);
    }

    public RadarBelowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_radar, this);
        webView = rootView.findViewById(R.id.radar_webview);
        loadingView = rootView.findViewById(R.id.radar_loading);
        retryView = rootView.findViewById(R.id.radar_retry);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new RadarChromeClient(this));
        retryView.setOnClickListener(this);
        // Not clickable until a timeout, so taps during loading do not restart the load.
        retryView.setClickable(false);
    }

    public void loadRadar(String url) {
        this.url = url;
        // Reset before loading, so a title from the earlier page cannot count for this one.
        titleReceived = false;
        loadingView.setVisibility(View.VISIBLE);
        retryView.setClickable(false);
        webView.loadUrl(url);
        postDelayed(new RadarTimeoutTask(this), TIMEOUT_MILLIS);
    }

    @Override
    public void onClick(View v) {
        // Reloads the last URL passed to loadRadar.
        loadRadar(url);
    }
}
