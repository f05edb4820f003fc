/*
 * Adds a "type-level" alert entry to AlertTypeActivity's list when a level button is pressed. A
 * type must be chosen first through AlertTypeCheckListener. After each add the type selection is
 * cleared, so every entry needs a fresh type choice.
 */
package com.weather.spt.activity;

import android.view.View;
import android.widget.Toast;

class AlertTypeAddListener implements View.OnClickListener {
    private final AlertTypeActivity activity;
    private final int index;

    AlertTypeAddListener(AlertTypeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Without a chosen type nothing is added and a toast asks the user to pick one.
        if (activity.selectedType == null) {
            Toast.makeText(activity, "请先选择预警类型", Toast.LENGTH_SHORT).show();
        } else {
            activity.selectedLevel = activity.levelButtons[index].getText().toString();
            // Type "A" with level "B" gives "A-B预警".
            String alertItem = activity.selectedType + "-" + activity.selectedLevel + "预警";

            // An entry already in the list is not added again, so the list holds no duplicates.
            if (activity.alertItems.size() == 0) {
                activity.alertItems.add(alertItem);
            } else {
                if (!activity.containsAlert(alertItem)) {
                    activity.alertItems.add(alertItem);
                }
            }

            activity.alertAdapter.notifyDataSetChanged();
            // Clearing all three groups and the stored type resets the picker for the next entry.
            activity.firstTypeGroup.clearCheck();
            activity.secondTypeGroup.clearCheck();
            activity.thirdTypeGroup.clearCheck();
            activity.selectedType = null;
        }
    }
}
