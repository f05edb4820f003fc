/*
 * Passes a click to the menu's listener through onItemClickIndex, together with the index fixed at
 * construction. The click is dropped while no listener is set.
 */
package com.weather.spt.view;

import android.view.View;

class CircleMenuIndexClickListener implements View.OnClickListener {
    final CircleMenuView menu;
    final int index;

    CircleMenuIndexClickListener(CircleMenuView menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (menu.listener != null)
            menu.listener.onItemClickIndex(view, index);
    }
}
