/*
 * Confirm button of the delete-child dialog. It shows the activity's progress dialog and asks the
 * child presenter to delete the child being edited.
 */
package com.weather.spt.activity;

import android.content.DialogInterface;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.push.PrefsUtil;

class ChildDeleteConfirmListener implements DialogInterface.OnClickListener{
    final ChildEditActivity activity;

    ChildDeleteConfirmListener(ChildEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.show();
        // User id, client id and token come from stored preferences. The child id is read from the
        // cached home and school data at childIndex, so that cache must hold the children when the
        // user confirms.
        activity.childPresenter.deleteChild(
                PrefsUtil
                        .getString("userId", activity),
                PrefsUtil
                        .getString("clientId", activity),
                PrefsUtil
                        .getString("token", activity),
                GlobalCache.homeAndChildSchool
                        .getData()
                        .getChildren()
                        .get(activity.childIndex)
                        .getId());
    }
}
