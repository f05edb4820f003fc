/*
 * Test screen whose only logic is the refresh listener. Each pull posts a CancelRefreshRunnable on
 * the handler, to run CANCEL_DELAY ms later.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Test screen: a pull to refresh is cancelled after a short delay.
 */
public class FragmentTestActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Milliseconds between a pull and its runnable.
     */
    static final long CANCEL_DELAY = 2000;

    SwipeRefreshLayout refreshLayout;

    /**
     * Created with the activity on the main thread, so its runnables run there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_test);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
    }

    Context getActivityContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Each pull queues its own runnable, so two pulls within 2000 ms queue two.
        handler.postDelayed(new CancelRefreshRunnable(this), CANCEL_DELAY);
    }
}
