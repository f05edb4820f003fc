/*
 * Handles the delete-result message by reading a boolean "value" from the message data, where an
 * absent key means false. For a logged-in user, success reports the pending area through
 * notifyAreaDeleted, and failure shows a toast and closes the dialog. Otherwise the row is removed
 * locally through deleteAt.
 */
package com.weather.spt.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.push.PrefsUtil;

class PlaceEditHandler extends Handler {
    final PlaceEditAdapter owner;

    PlaceEditHandler(PlaceEditAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        boolean isSuccess = bundle.getBoolean("value");
        if (PrefsUtil.getBoolean("isLogin", false, owner.context)) {
            if (isSuccess) {
                owner.notifyAreaDeleted(owner.deletePosition);
            } else {
                Toast.makeText(owner.context, R.string.net_null, Toast.LENGTH_SHORT).show();
                owner.progressDialog.cancel();
            }
        } else {
            owner.deleteAt(owner.deletePosition);
        }
    }
}
