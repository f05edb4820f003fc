/*
 * Lists the alerts passed in the intent through AlertInfoDetailAdapter and loads the area's guide
 * page into a WebView. The page's area code comes from extra "code", or else from the first alert.
 * A tapped item goes to AlertInfoItemClickListener, and requestAlertMean fetches an alert type's
 * meaning from the backup Retrofit client. AlertMeanResponseParser turns the server reply into the
 * stream's result, and AlertMeanSubscriber receives it together with the tapped alert.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.adapter.AlertInfoDetailAdapter;
import com.weather.spt.api.WeatherApi;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The alerts of one area; tapping one opens its meaning. Extras: "alertInfo" (List of AlertInfo),
 * optional "code" (area code) and "isAttachHttp".
 */
public class AlertInfoDetailActivity extends AppCompatActivity {
    List<AlertInfo> alertInfos;
    View loadingView;
    boolean isAttachHttp;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_info_detail);

        alertInfos = (List<AlertInfo>) getIntent().getSerializableExtra("alertInfo");
        isAttachHttp = getIntent().getBooleanExtra("isAttachHttp", false);
        String code = getIntent().getStringExtra("code");
        // With no "code" extra and an empty or missing list, code stays null and no page loads.
        if (code == null && alertInfos != null && alertInfos.size() > 0) {
            code = alertInfos.get(0).getAreaCode();
        }

        loadingView = findViewById(R.id.alert_detail_loading);
        ListView listView = findViewById(R.id.alert_detail_list);
        listView.setAdapter(new AlertInfoDetailAdapter(this, alertInfos, true));
        listView.setOnItemClickListener(new AlertInfoItemClickListener(this));

        WebView webView = findViewById(R.id.alert_detail_web);
        webView.setWebViewClient(new AlertInfoDetailWebViewClient(this));
        if (code != null) {
            // normalGuideUrl is a format string whose single placeholder takes the area code.
            webView.loadUrl(String.format(ApiUrls.normalGuideUrl, code));
        }
    }

    void requestAlertMean(String alertType, AlertInfo alertInfo) {
        // The loading view is shown before the request; nothing in this method hides it again.
        loadingView.setVisibility(View.VISIBLE);
        // The call runs on the io scheduler, and results are observed on the main thread so that
        // the parser and subscriber can touch views.
        RetrofitClients.getBackupRetrofit().create(WeatherApi.class)
                .getWarningGuide(alertType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new AlertMeanResponseParser(this))
                .subscribe(new AlertMeanSubscriber(this, alertInfo));
    }
}
