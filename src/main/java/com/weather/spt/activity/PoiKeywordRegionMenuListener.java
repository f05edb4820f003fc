/*
 * Applies a region chosen from a popup menu. It shows the region in the region view and sets it on
 * the activity's suggestion request parameters for later searches.
 */
package com.weather.spt.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

class PoiKeywordRegionMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final TXPoiKeywordSearchActivity activity;

    PoiKeywordRegionMenuListener(TXPoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.regionView.setText(menuItem.getTitle());
        activity.suggestionParam.region(String.valueOf(menuItem.getTitle()));
        // Returning false reports the menu click as not consumed.
        return false;
    }
}
