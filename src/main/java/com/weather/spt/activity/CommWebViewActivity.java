package com.weather.spt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Shows one web page with a title bar; when no page title arrives in time the local error page
 * is shown instead.
 */
public class CommWebViewActivity extends AppCompatActivity {
    /**
     * Time the page has to deliver its title before the error page is loaded.
     */
    static final long ERROR_PAGE_DELAY = 10 * 1000;

    boolean titleReceived;
    WebView webView;
    String url;

    /**
     * The handler is created with the activity on the main thread, so the delayed runnable also
     * runs on the main thread, where WebView calls belong.
     */
    private final Handler handler = new Handler();
    private ErrorPageRunnable errorPageRunnable;

    /**
     * Extras "title" and "url" are read back in onCreate; a null url opens the screen with no page
     * loaded.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The caller may be a receiver or application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_web_view);

        url = getIntent().getStringExtra("url");
        TextView titleView = findViewById(R.id.comm_web_title);
        titleView.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.comm_web_back).setOnClickListener(new CommWebBackClickListener(this));

        webView = findViewById(R.id.comm_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new TitleChromeClient(this));
        if (url != null) {
            webView.loadUrl(url);
        }

        errorPageRunnable = new ErrorPageRunnable(this);
        // The timer starts even when url is null and nothing was loaded.
        handler.postDelayed(errorPageRunnable, ERROR_PAGE_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops it from running against a closed screen when the
        // user leaves within the 10 seconds.
        handler.removeCallbacks(errorPageRunnable);
        super.onDestroy();
    }
}
