package com.weather.spt.activity;

import android.content.DialogInterface;

/**
 * One listener serves several dialogs: action 1 reloads the settings, 2 resends an area's switch, 3
 * removes a warning, 4 resends the master switch, 5 shows the permission tip, and anything else
 * does nothing.
 */
class NotificationActionListener implements DialogInterface.OnClickListener {
    final int position, itemId, status, action;
    final NotificationSettingActivity activity;

    NotificationActionListener(NotificationSettingActivity activity, int action, int position, int itemId, int status) {
        this.activity = activity;
        this.action = action;
        this.position = position;
        this.itemId = itemId;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 1:
                activity.loadSettings();
                break;
            case 2:
                NotificationSettingActivity.resendWarningStatus(activity, position, itemId, status);
                break;
            case 3:
                // itemId is the warning id, while the area code comes from warningList at the
                // position.
                NotificationSettingActivity.removeWarning(activity, itemId, activity.warningList.get(position)
                        .getArea_code(), position);
                break;
            case 4:
                NotificationSettingActivity.resendAlarmPush(activity, status);
                break;
            case 5:
                activity.showPermissionTip();
                break;
            default:
                break;
        }
    }

}
