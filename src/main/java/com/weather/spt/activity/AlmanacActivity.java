/*
 * Loads the almanac page from ApiUrls.almanacUrl into a WebView with JavaScript enabled. The back
 * and close buttons and the chrome client each receive this activity.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.net.api.ApiUrls;

/**
 * The almanac web page, opened from the circle menu; back and close both leave it.
 */
public class AlmanacActivity extends AppCompatActivity {

    boolean titleReceived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanac);

        findViewById(R.id.almanac_back).setOnClickListener(new AlmanacBackListener(this));
        findViewById(R.id.almanac_close).setOnClickListener(new AlmanacCloseListener(this));
        WebView webView = findViewById(R.id.almanac_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new AlmanacWebChromeClient(this));
        webView.loadUrl(ApiUrls.almanacUrl);
    }
}
