/*
 * Handles a pick from the city popup menu: the label shows the full title while userInfo receives
 * a shortened name.
 */
package com.weather.spt.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

class CityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PersonalEditActivity activity;

    CityMenuItemClickListener(PersonalEditActivity personalEditActivity) {
        this.activity = personalEditActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.cityText.setText(menuItem.getTitle());
        String city = String.valueOf(menuItem.getTitle());
        // Strip the trailing district/county/city suffix
        if (city.contains("区") || (city.length() > 2 && city.contains("县"))) {
            city = city.substring(0, city.length() - 1);
        } else if (city.contains("市")) {
            city = city.substring(0, city.length() - 1);
        }
        this.activity.userInfo.setCity(city);
        return false;
    }
}
