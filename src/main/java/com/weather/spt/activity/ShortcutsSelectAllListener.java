package com.weather.spt.activity;

import android.widget.CompoundButton;

import co.weather.app.R;

import com.weather.spt.push.DeviceUtils;

import java.util.ArrayList;

/**
 * Select-all toggle: checking adds every alert type not yet selected, unchecking clears the whole
 * selection.
 */
class ShortcutsSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    private final ShortcutsNotificationSettingActivity activity;

    ShortcutsSelectAllListener(ShortcutsNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectAllText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            // Types already in the selection are skipped so select-all never adds duplicates.
            ArrayList<String> types = DeviceUtils.getAllTypeNames();

            for (int i = 0; i < types.size(); i++) {
                if (!activity.containsItem(types.get(i))) {
                    activity.selectedItems.add(types.get(i));
                }
            }
        } else {
            activity.selectAllText.setTextColor(activity.getResources().getColor(R.color.alert_check_default));
            // Unchecking drops every selection, including ones picked by hand before select-all.
            activity.selectedItems.clear();
        }
    }
}
