/*
 * Starts ChildEditActivity for result with fixed extras and request code 1103, and passes the
 * row's childNo under the key "chlidNo".
 */
package com.weather.spt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weather.spt.activity.ChildEditActivity;

class ChildEditClickListener implements View.OnClickListener {
    final PlaceEditAdapter owner;
    final int childNo;

    ChildEditClickListener(PlaceEditAdapter owner, int childNo) {
        this.owner = owner;
        this.childNo = childNo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, ChildEditActivity.class);
        intent.putExtra("areaType", 300);
        intent.putExtra("operType", 1106);
        intent.putExtra("chlidNo", childNo);

        // The owner's context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity)owner.context;

        //启动时传一个固定值，在返回的时候判断！
        activity.startActivityForResult(intent, 1103 );
    }
}
