package com.weather.spt.adapter;

import android.os.Bundle;
import android.os.Message;

import com.weather.spt.push.DeviceUtils;

/**
 * Checks the network off the UI thread and hands the answer to the adapter's handler as "value".
 */
class DeleteAreaTask implements Runnable {
    final PlaceEditAdapter owner;

    DeleteAreaTask(PlaceEditAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("value", DeviceUtils.isNetworkConnected(owner.context));
        // obtainMessage returns a message already targeted at owner.handler; the answer travels in
        // its data Bundle under "value", not in what or arg1.
        Message message = owner.handler.obtainMessage();
        message.setData(bundle);
        owner.handler.sendMessage(message);
    }
}
