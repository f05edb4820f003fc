package com.weather.spt.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Handles a city pick; the displayed title keeps its suffix while the stored city drops it.
 */
class CityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PersonalEditActivity activity;

    CityMenuItemClickListener(PersonalEditActivity personalEditActivity) {
        this.activity = personalEditActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.cityText.setText(menuItem.getTitle());
        String string = String.valueOf(menuItem.getTitle());
        // Strip the trailing district/county/city suffix
        if (string.contains("区") || (string.length() > 2 && string.contains("县"))) {
            string = string.substring(0, string.length() - 1);
        } else if (string.contains("市")) {
            string = string.substring(0, string.length() - 1);
        }
        this.activity.userInfo.setCity(string);
        return false;
    }
}
