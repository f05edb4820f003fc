/*
 * On a long press in the notification settings list, shows a confirm dialog with the delete tip.
 * Confirming hands the pressed position to DeleteConfirmListener, and cancelling just closes the
 * dialog.
 */
package com.weather.spt.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final NotificationSettingActivity activity;

    DeleteItemLongClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView tipView = new TextView(activity);
        tipView.setText(activity.getString(R.string.delete_tips));
        tipView.setTextSize(18);
        // Spacing of 80 on the left and 60 on top around the tip text, none on the right or
        // bottom.
        builder.setView(tipView, 80, 60, 0, 0);
        builder.setNegativeButton(activity.getString(R.string.cancel), null);
        builder.setPositiveButton(activity.getString(R.string.confirm), new DeleteConfirmListener(this,
                position));
        builder.show();
        // Returning true consumes the long press, so no ordinary item click fires after it.
        return true;
    }
}
