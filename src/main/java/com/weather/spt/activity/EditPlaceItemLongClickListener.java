/*
 * Long-pressing any place row toggles edit mode on the edit place screen. It swaps the edit button
 * icon between edit and done and hands the new mode to the list adapter.
 */
package com.weather.spt.activity;

import android.view.View;
import android.widget.AdapterView;

import co.xsfdhtrn.tnmyteng.R;

class EditPlaceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final EditPlaceActivity activity;

    EditPlaceItemLongClickListener(EditPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (activity.editMode) {
            activity.editMode = false;
            activity.editButton.setBackgroundResource(R.mipmap.ic_edit_white_24dp);
        } else {
            activity.editMode = true;
            activity.editButton.setBackgroundResource(R.mipmap.ic_done_white_24dp);
        }

        // The field flips before the adapter call, so the adapter and the click listener's
        // editMode check see the same mode.
        activity.placeAdapter.setEditMode(activity.editMode);

        // The long press is consumed, so no click follows it with the new edit mode.
        return true;
    }
}
