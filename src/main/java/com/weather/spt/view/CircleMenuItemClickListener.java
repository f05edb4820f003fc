/*
 * Passes a click to the menu's listener through onItemClickIndex, together with the index fixed at
 * construction. The listener is read at click time, and the click does nothing while none is set.
 */
package com.weather.spt.view;

import android.view.View;

class CircleMenuItemClickListener implements View.OnClickListener {
    final CircleMenuView menu;
    final int index;

    CircleMenuItemClickListener(CircleMenuView menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (menu.listener != null)
            menu.listener.onItemClickIndex(view, index);
    }
}
