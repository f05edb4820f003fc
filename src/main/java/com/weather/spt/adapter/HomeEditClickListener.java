/*
 * Starts TXPoiKeywordSearchActivity for result with areaType 200, operType 1106 and request code
 * 1102, which lets the starting activity recognize this result.
 */
package com.weather.spt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weather.spt.activity.TXPoiKeywordSearchActivity;

class HomeEditClickListener implements View.OnClickListener {
    final PlaceEditAdapter owner;

    HomeEditClickListener(PlaceEditAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, TXPoiKeywordSearchActivity.class);
        intent.putExtra("areaType", 200);
        intent.putExtra("operType", 1106);

        // Requires the owner's context to be an Activity; otherwise this cast throws.
        Activity activity = (Activity)owner.context;

        //启动时传一个固定值，在返回的时候判断！
        activity.startActivityForResult(intent, 1102 );
    }
}
