/*
 * Loads ApiUrls.tkHtmlUrl into a WebView with JavaScript on, and posts
 * StopClassInfoLoadTimeoutTask to run once after LOAD_TIMEOUT.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.net.api.ApiUrls;

/**
 * The school-closure information page; the local error page replaces it when no title arrives
 * in time.
 */
public class StopClassInfoActivity extends AppCompatActivity {
    /**
     * Ten seconds, in the milliseconds that Handler.postDelayed expects.
     */
    static final long LOAD_TIMEOUT = 10 * 1000;

    boolean titleReceived;
    WebView webView;

    private final Handler handler = new Handler();
    private StopClassInfoLoadTimeoutTask timeoutTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_class_info);

        webView = findViewById(R.id.stop_class_info_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new StopClassInfoWebChromeClient(this));
        webView.loadUrl(ApiUrls.tkHtmlUrl);
        timeoutTask = new StopClassInfoLoadTimeoutTask(this);
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT);
    }

    @Override
    protected void onDestroy() {
        // Removing the task keeps it from running against a destroyed screen.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
