/*
 * Shows the video page in a WebView with JavaScript turned on. Ten seconds after creation it posts
 * a MovieWebViewChecker on the main-thread handler. onDestroy removes that pending post, so the
 * checker does not run after the screen is gone.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.net.api.ApiUrls;

/**
 * The popular-science video page; back steps through the page history before leaving.
 */
public class MovieWebViewActivity extends AppCompatActivity {
    /**
     * This is 10 * 1000 ms, or 10 seconds: the wait between onCreate and the checker's run.
     */
    static final long CHECK_DELAY = 10 * 1000;

    WebView webView;
    /**
     * The client is kept in a field so its ready flag can be read later. MovieWebViewClient sets
     * that flag in onPageFinished.
     */
    MovieWebViewClient webViewClient;

    private final Handler handler = new Handler();
    private MovieWebViewChecker checker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_web_view);

        findViewById(R.id.movie_back).setOnClickListener(new MovieBackClickListener(this));
        webView = findViewById(R.id.movie_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webViewClient = new MovieWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(ApiUrls.videoKpPageUrl);
        checker = new MovieWebViewChecker(this);
        handler.postDelayed(checker, CHECK_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(checker);
        super.onDestroy();
    }
}
