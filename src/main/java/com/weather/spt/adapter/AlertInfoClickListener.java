/*
 * Opens the alert detail screen when a row is tapped, and sends the entire alert list rather than
 * a single item. The intent carries the list as a Serializable extra and a false isAttachHttp
 * flag. Any exception while building or starting it is caught and printed.
 */
package com.weather.spt.adapter;

import android.content.Intent;
import android.view.View;

import com.weather.spt.activity.AlertInfoDetailActivity;

import java.io.Serializable;
import java.util.List;

class AlertInfoClickListener implements View.OnClickListener {
    final AlertInfoAdapter host;
    final List alertList;
    AlertInfoClickListener(AlertInfoAdapter host, List alertList) {
        this.host = host;
        this.alertList = alertList;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(host.inflater.getContext(),
                    AlertInfoDetailActivity.class);
            intent.putExtra("alertInfo", (Serializable) alertList);
            intent.putExtra("isAttachHttp", false);
            host.inflater.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
