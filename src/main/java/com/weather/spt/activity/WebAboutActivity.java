/*
 * Shows the about page for the installed version in a WebView with JavaScript on. loadPage runs at
 * start and again through WebAboutReloadListener, and each run arms WebAboutLoadTimeoutTask anew.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.push.AppVersion;

/**
 * The about page of this version; the local error page replaces it when no title arrives in
 * time, and reload loads it again.
 */
public class WebAboutActivity extends AppCompatActivity {
    static final long LOAD_TIMEOUT = 10 * 1000;

    boolean titleReceived;
    WebView webView;

    private final Handler handler = new Handler();
    private WebAboutLoadTimeoutTask timeoutTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_about);

        findViewById(R.id.web_about_close).setOnClickListener(new WebAboutCloseListener(this));
        findViewById(R.id.web_about_reload).setOnClickListener(new WebAboutReloadListener(this));
        webView = findViewById(R.id.web_about_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebAboutWebChromeClient(this));
        timeoutTask = new WebAboutLoadTimeoutTask(this);
        loadPage();
    }

    void loadPage() {
        // Reset for each load, so the flag starts out false for the page about to load.
        titleReceived = false;
        // Dropping the pending task first leaves only one timeout per load, so a reload restarts
        // the ten seconds.
        handler.removeCallbacks(timeoutTask);
        // ApiUrls.aboutPageUrl is a format string, filled with the version name and then the
        // version code.
        webView.loadUrl(String.format(ApiUrls.aboutPageUrl, AppVersion.getVersionName(this), AppVersion.getVersionCode(this)));
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
