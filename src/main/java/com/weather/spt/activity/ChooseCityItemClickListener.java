/*
 * Tapping a region in the city chooser opens the keyword POI search for that region.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;

class ChooseCityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    ChooseCityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, final View view,
                                final int position, long id) {
        final Intent intent = new Intent(
                activity.getActivityContext(),
                TXPoiKeywordSearchActivity.class);
        intent.putExtra("areaType", activity.areaType);
        intent.putExtra("operType", activity.operType);
        // The tapped region is passed along with the activity's area type, operation type and
        // address, all read at tap time.
        intent.putExtra("region", activity.regions.get(position));
        intent.putExtra("address", activity.address);
        // Request code 1 identifies the search screen's result when it returns.
        activity.startActivityForResult(intent, 1);
    }
}
