package com.weather.spt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.adapter.AlertInfoAdapter;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;
import com.weather.spt.presenter.AlertListener;
import com.weather.spt.presenter.AlertPresenter;

import java.util.List;
import java.util.Map;

/**
 * The region's alerts as a grid of cities, each with its areas; tapping an area opens its alerts.
 */
public class AlertInfoActivity extends AppCompatActivity implements AlertListener {
    View loadingView;
    View errorView;
    View contentView;
    Handler handler;
    /**
     * Area code to keep; null keeps every area.
     */
    String selectedArea;
    Map<City, Map<Area, List<AlertInfo>>> alertsByCity;

    private GridView gridView;
    private AlertPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_info);

        loadingView = findViewById(R.id.alert_info_loading);
        errorView = findViewById(R.id.alert_info_error);
        contentView = findViewById(R.id.alert_info_content);
        gridView = findViewById(R.id.alert_info_grid);
        // An adapter with no cities shows the empty view instead of an empty grid.
        gridView.setEmptyView(findViewById(R.id.alert_info_empty));
        findViewById(R.id.alert_info_close).setOnClickListener(new AlertInfoCloseListener(this));

        // Built on the main thread, so its messages run there; results from the network thread
        // reach the views only through it.
        handler = new Handler(new AlertInfoHandler(this));
        presenter = new AlertPresenter(this);
        loadData();
    }

    /**
     * Fetches the alerts while none are filtered yet (first load and retry), otherwise shows them.
     */
    void loadData() {
        if (alertsByCity == null || alertsByCity.size() <= 0) {
            presenter.loadAlerts();
        } else {
            gridView.setAdapter(new AlertInfoAdapter(this, alertsByCity));
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    // Both callbacks arrive on OkHttp's thread; the filter runs there and the handler takes over.
    @Override
    public void onAlertsLoaded(List<AlertInfo> alerts) {
        // run, not start: the filter runs on the calling network thread, not on a new one.
        new AlertInfoLoadTask(this, alerts).run();
    }

    @Override
    public void onAlertsError() {
        // The value must be the one AlertInfoHandler treats as a load error.
        handler.sendEmptyMessage(303);
    }
}
