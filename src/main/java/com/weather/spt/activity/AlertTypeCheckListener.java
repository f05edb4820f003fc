/*
 * Records which alert type button was pressed in AlertTypeActivity. It clears the other two radio
 * groups so that only one type across the three groups appears checked.
 */
package com.weather.spt.activity;

import android.view.View;

class AlertTypeCheckListener implements View.OnClickListener {
    private final AlertTypeActivity activity;
    private final int index;

    AlertTypeCheckListener(AlertTypeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Types are split over three groups (0-3, 4-7, 8+); only one group may hold a check
        if (index < 4) {
            // For example, index 5 falls in the second group, so the first and third groups are
            // cleared.
            activity.secondTypeGroup.clearCheck();
            activity.thirdTypeGroup.clearCheck();
        } else if (3 < index && index < 8) {
            activity.firstTypeGroup.clearCheck();
            activity.thirdTypeGroup.clearCheck();
        } else {
            activity.firstTypeGroup.clearCheck();
            activity.secondTypeGroup.clearCheck();
        }

        // This text is what AlertTypeAddListener joins with a level to build an entry.
        activity.selectedType = activity.typeButtons[index].getText().toString();
    }
}
