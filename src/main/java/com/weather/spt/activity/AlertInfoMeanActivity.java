/*
 * Shows one alert's title, its meaning and advice, and a web guide page built from the alert's
 * area code, category and type. Both extras may be absent: without the AlertInfo there is no title
 * and no page, and without the AlertMean the meaning and advice views are hidden. The close and
 * reload buttons and the chrome client each receive this activity.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.AlertInfo;
import com.weather.spt.bean.AlertMean;
import com.weather.spt.net.api.ApiUrls;

/**
 * The meaning of one alert: its guide page, plus the meaning and advice when the server has them.
 * Extras: "alertInfo" (one AlertInfo) and optional "alertmean" (AlertMean).
 */
public class AlertInfoMeanActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_info_mean);

        // Either extra may be missing, so each one is null-checked before use.
        AlertInfo alertInfo = (AlertInfo) getIntent().getSerializableExtra("alertInfo");
        AlertMean alertMean = (AlertMean) getIntent().getSerializableExtra("alertmean");

        findViewById(R.id.alert_mean_close).setOnClickListener(new AlertInfoMeanCloseListener(this));
        findViewById(R.id.alert_mean_reload).setOnClickListener(new AlertInfoMeanReloadListener(this));

        TextView titleView = findViewById(R.id.alert_mean_title);
        TextView meanView = findViewById(R.id.alert_mean_text);
        TextView helpView = findViewById(R.id.alert_mean_help);
        if (alertInfo != null) {
            titleView.setText(alertInfo.getTitle());
        }
        // Without a meaning from the server, both text views are removed from the layout, leaving
        // only the title and the page.
        if (alertMean != null) {
            meanView.setText(alertMean.getAlertMean());
            helpView.setText(alertMean.getAlertHelp());
        } else {
            meanView.setVisibility(View.GONE);
            helpView.setVisibility(View.GONE);
        }

        webView = findViewById(R.id.alert_mean_web);
        // JavaScript is enabled for the guide page, and a plain WebViewClient keeps link
        // navigation inside this view instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new AlertInfoMeanWebChromeClient(this));
        if (alertInfo != null) {
            // yjGuideUrl takes area code, category and alert type, in that order.
            webView.loadUrl(String.format(ApiUrls.yjGuideUrl, alertInfo.getAreaCode(),
                    alertInfo.getCategory(), alertInfo.getAlertType()));
        }
    }
}
