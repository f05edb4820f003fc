/*
 * Click handler for the place list on the edit place screen. Placeholder rows start adding a place
 * of the row's type, after network and, for some types, login checks. Each flow opens its own
 * screen and waits on its own request code. A real row, outside edit mode, returns its position
 * among real rows and closes the screen.
 */
package com.weather.spt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.weather.spt.db.Area;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

class EditPlaceItemClickListener implements AdapterView.OnItemClickListener {
    final EditPlaceActivity activity;

    EditPlaceItemClickListener(EditPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {
        // size is used only on the real-row path.
        int size = 0;
        Area area = activity.areas.get(position);
        if (area.isPlaceholderArea()) {
            // 判断是否有网络连接
            if (!DeviceUtils.isNetworkConnected(activity)) {
                Toast.makeText(activity, "请连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }

            // Types 200 and 300 need a logged-in user. Without one the login screen opens and no
            // result is awaited.
            if (area.getAreaType() == 200) {
                if (!PrefsUtil.getBoolean("isLogin", false, activity.getApplication())) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    Intent intent = new Intent(
                            activity.getActivityContext(), TXPoiKeywordSearchActivity.class);
                    intent.putExtra("areaType", 200);
                    intent.putExtra("operType", 1105);
                    // The operation type 1105 is shared with the child flow, and request code 1102
                    // marks this result.
                    activity.startActivityForResult(intent, 1102);
                }
            } else if (area.getAreaType() == 300) {
                if (!PrefsUtil.getBoolean("isLogin", false, activity.getApplication())) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // If the tapped placeholder is at position 2 and position 1 is also a
                    // placeholder, the earlier slot is used. With empty rows at 1 and 2, tapping 2
                    // gives childNo 1. Otherwise childNo equals the position.
                    int childNo = position == 2 && activity.areas.get(position - 1).isPlaceholderArea() ? position - 1 : position;
                    Intent intent = new Intent(
                            activity.getActivityContext(), ChildEditActivity.class);
                    intent.putExtra("areaType", 300);
                    intent.putExtra("operType", 1105);
                    // The receiving screen must read this exact key.
                    intent.putExtra("chlidNo", childNo);
                    activity.startActivityForResult(intent, 1103);
                }
            } else if (area.getAreaType() == 0) {
                // Type 0 opens a plain place search with no login check.
                Intent intent = new Intent(activity, PlaceSearchActivity.class);
                activity.startActivityForResult(intent, 1100);
            }
        } else {
            // In edit mode, taps on real rows do nothing.
            if (!activity.editMode) {
                // Counts placeholders up to and including the position, so the index skips them.
                // With [real, placeholder, real] and a tap on 2, size is 1, so selectCityView is 2
                // - 1 + 1 = 2, a one-based index among real rows.
                for (int i = 0; i <= position; i++) {
                    if (activity.areas.get(i).isPlaceholderArea()) {
                        size++;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("selectCityView", position - size + 1);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
