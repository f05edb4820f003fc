/*
 * Handles a pick from an alert type's popup menu. It records the type's name as the activity's
 * current type, copies the chosen item's icon and title onto that type's checkbox row, and saves
 * the trimmed title as the setting for that type. The activity's listenCheckChanges flag is false
 * while the checkbox is set here and is set back to true only after saving, so check-change
 * handling that reads the flag can tell these updates apart from user toggles.
 */
package com.weather.spt.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.weather.spt.push.DeviceUtils;

class AlertTypeMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Alert type code; the switch handles the multiples of ten from 10 to 100, and any other value
     * updates no row but is still saved.
     */
    final int type;
    final AlertTypeSetActivity activity;

    AlertTypeMenuListener(AlertTypeSetActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.setCurrentType(DeviceUtils.typeName(type));
        activity.listenCheckChanges = false;
        // Each case touches only the row for its own code; for example, type 30 checks type30Check
        // and puts the item's icon and title into type30Icon and type30Text.
        switch (type) {
            case 20:
                activity.type20Check.setChecked(true);
                activity.type20Icon.setImageDrawable(item.getIcon());
                activity.type20Text.setText(item.getTitle());
                break;
            case 30:
                activity.type30Check.setChecked(true);
                activity.type30Icon.setImageDrawable(item.getIcon());
                activity.type30Text.setText(item.getTitle());
                break;
            case 10:
                activity.type10Check.setChecked(true);
                activity.type10Icon.setImageDrawable(item.getIcon());
                activity.type10Text.setText(item.getTitle());
                break;
            case 40:
                activity.type40Check.setChecked(true);
                activity.type40Icon.setImageDrawable(item.getIcon());
                activity.type40Text.setText(item.getTitle());
                break;
            case 50:
                activity.type50Check.setChecked(true);
                activity.type50Icon.setImageDrawable(item.getIcon());
                activity.type50Text.setText(item.getTitle());
                break;
            case 60:
                activity.type60Check.setChecked(true);
                activity.type60Icon.setImageDrawable(item.getIcon());
                activity.type60Text.setText(item.getTitle());
                break;
            case 70:
                activity.type70Check.setChecked(true);
                activity.type70Icon.setImageDrawable(item.getIcon());
                activity.type70Text.setText(item.getTitle());
                break;
            case 80:
                activity.type80Check.setChecked(true);
                activity.type80Icon.setImageDrawable(item.getIcon());
                activity.type80Text.setText(item.getTitle());
                break;
            case 90:
                activity.type90Check.setChecked(true);
                activity.type90Icon.setImageDrawable(item.getIcon());
                activity.type90Text.setText(item.getTitle());
                break;
            case 100:
                activity.type100Check.setChecked(true);
                activity.type100Icon.setImageDrawable(item.getIcon());
                activity.type100Text.setText(item.getTitle());
                break;
        }
        // Saving happens after the row update and before listening resumes, using the title with
        // surrounding spaces trimmed.
        DeviceUtils.saveAlertSetting(activity.alertSettings, false, type, item.getTitle().toString().trim());
        activity.listenCheckChanges = true;
        // Returning false tells PopupMenu the click was not consumed here.
        return false;
    }
}
