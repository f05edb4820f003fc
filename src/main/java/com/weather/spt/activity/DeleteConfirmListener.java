/*
 * Positive-button handler of the delete dialog. It removes the warning at the long-pressed
 * position, passing its id, area code and position to NotificationSettingActivity.removeWarning.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteItemLongClickListener owner;
    final int position;

    DeleteConfirmListener(DeleteItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position is read only at click time, so warningList must not have shifted since the
        // dialog opened.
        NotificationSettingActivity.removeWarning(owner.activity, owner.activity.warningList.get(position).getId(), owner.activity.warningList.get(position).getArea_code(), position);
    }
}
