/*
 * Runnable that shows a cancel-loading toast and stops the test screen's pull-to-refresh spinner.
 * The null check covers a refresh layout that is not set.
 */
package com.weather.spt.activity;

import android.widget.Toast;

class CancelRefreshRunnable implements Runnable {
    final FragmentTestActivity activity;

    CancelRefreshRunnable(FragmentTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getActivityContext(), "取消加载显示……", Toast.LENGTH_SHORT).show();
        if (activity.refreshLayout != null) {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
