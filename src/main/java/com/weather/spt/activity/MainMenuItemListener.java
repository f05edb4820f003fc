/*
 * Links the circle menu to the main activity. A plain item click toggles the menu, and an indexed
 * click shows menuView at the clicked view's x and y, whatever the index.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.view.OnCircleMenuItemListener;

class MainMenuItemListener implements OnCircleMenuItemListener {
    final MainActivity activity;

    MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v) {
        activity.toggleMenu();
    }

    @Override
    public void onItemClickIndex(View v, int index) {
        activity.menuView.showAt(v.getX(), v.getY());
    }
}
