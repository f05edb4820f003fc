package com.weather.spt.activity;

import android.view.View;

/**
 * The edit button toggles edit mode as a long press on a row does.
 */
class EditPlaceButtonClickListener implements View.OnClickListener {
    final EditPlaceActivity activity;

    EditPlaceButtonClickListener(EditPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null parent and position -1 are passed, so the long-click handler must not read the
        // item.
        new EditPlaceItemLongClickListener(activity).onItemLongClick(null, v, -1, -1);
    }
}
