/*
 * Removes the tapped entry from AlertTypeActivity's alert list and refreshes the adapter.
 */
package com.weather.spt.activity;

import android.view.View;
import android.widget.AdapterView;

class AlertTypeRemoveListener implements AdapterView.OnItemClickListener {
    private final AlertTypeActivity activity;

    AlertTypeRemoveListener(AlertTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes list positions match the adapter's rows, which holds while the adapter shows
        // this same list.
        activity.alertItems.remove(position);
        activity.alertAdapter.notifyDataSetChanged();
    }
}
