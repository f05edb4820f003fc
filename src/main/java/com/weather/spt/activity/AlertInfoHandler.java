/*
 * Handler callback that drives the alert-info screen by message code. Code 101 starts loading.
 * Code 202 shows the content and hides the loading and error views. Code 303 shows a network toast
 * and turns the loading view into a retry button.
 */
package com.weather.spt.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

class AlertInfoHandler implements Handler.Callback {
    final AlertInfoActivity activity;

    AlertInfoHandler(AlertInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 101) {
            activity.loadData();
        }
        if (msg.what == 202) {
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
        }
        if (msg.what == 303) {
            activity.errorView.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.net_bad), Toast.LENGTH_LONG).show();
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.loadingView.setOnClickListener(new AlertInfoRetryListener(this));
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
