/*
 * Passes a click to the menu's listener through onItemClick. The listener is read at click time,
 * and the click is dropped while none is set.
 */
package com.weather.spt.view;

import android.view.View;

class CircleMenuCenterClickListener implements View.OnClickListener {

    final CircleMenuView menu;

    CircleMenuCenterClickListener(CircleMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        if (menu.listener != null)
            menu.listener.onItemClick(view);
    }

}
